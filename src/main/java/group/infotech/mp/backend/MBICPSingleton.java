/*
 * Keeps one eagerly created instance whose two methods return the device API and the code-flow API
 * by calling get on the provider passed in; it holds no state of its own.
 */
package group.infotech.mp.backend;

import group.infotech.mp.accounts.CodeFlowApi;
import group.infotech.mp.accounts.CodeFlowApiProvider;
import group.infotech.mp.backend.api.MpBackendDeviceApi;

public final class MBICPSingleton {
    
    public static final MBICPSingleton INSTANCE;
    
    public final MpBackendDeviceApi deviceApi(MpBackendDeviceApiProvider provider) {
        return provider.get();
    }
    
    public final CodeFlowApi codeFlowApi(CodeFlowApiProvider provider) {
        return provider.get();
    }
    
    private MBICPSingleton() {
    }
    
    static {
        // Runs once at class initialization, and the private constructor stops any other instance
        // being made.
        MBICPSingleton instance = new MBICPSingleton();
        INSTANCE = instance;
    }
}
