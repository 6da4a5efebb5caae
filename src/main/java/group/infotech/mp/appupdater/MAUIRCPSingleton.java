/*
 * Shared module instance whose provideHttpClient returns whatever client
 * AppUpdaterClientProvider.get supplies.
 */
package group.infotech.mp.appupdater;

import okhttp3.OkHttpClient;

public final class MAUIRCPSingleton {
    public static final MAUIRCPSingleton INSTANCE = new MAUIRCPSingleton();

    public final OkHttpClient provideHttpClient(AppUpdaterClientProvider provider) {
        return provider.get();
    }


}
