/*
 * Dagger factory for ConfigProvider. create returns the shared factory instance, while get and
 * newInstance each construct a new ConfigProvider, which needs no dependencies.
 */
package group.infotech.mp.app.runtime;

import dagger.internal.Factory;

public final class ConfigProvider_Factory implements Factory {
    public static final ConfigProvider_Factory INSTANCE = new ConfigProvider_Factory();

    @Override
    public ConfigProvider get() {
        return newInstance();
    }

    public static final ConfigProvider_Factory create() {
        return INSTANCE;
    }

    public static final ConfigProvider newInstance() {
        ConfigProvider configProvider = new ConfigProvider();
        return configProvider;
    }

}
