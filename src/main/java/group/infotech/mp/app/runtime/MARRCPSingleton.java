/*
 * Shared module instance whose provideConfig delegates to ConfigProvider, so each call loads a new
 * Config.
 */
package group.infotech.mp.app.runtime;

import com.typesafe.config.Config;

public final class MARRCPSingleton {
    public static final MARRCPSingleton INSTANCE = new MARRCPSingleton();

    public final Config provideConfig(ConfigProvider provider) {
        return provider.loadConfig();
    }
}
