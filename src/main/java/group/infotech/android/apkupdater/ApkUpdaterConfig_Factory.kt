/*
 * Dagger factory for ApkUpdaterConfig: get reads a Config from the wrapped provider and hands it
 * to newInstance, which calls the ApkUpdaterConfig constructor; create is the only way to obtain a
 * factory.
 */
package group.infotech.android.apkupdater

import com.typesafe.config.Config
import dagger.internal.Factory
import dagger.internal.Provider

class ApkUpdaterConfig_Factory private constructor(private val configProvider: Provider<Config>) :
    Factory<ApkUpdaterConfig> {
    override fun get(): ApkUpdaterConfig {
        return newInstance(configProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(configProvider: Provider<Config>): ApkUpdaterConfig_Factory {
            return ApkUpdaterConfig_Factory(configProvider)
        }

        fun newInstance(config: Config): ApkUpdaterConfig {
            return ApkUpdaterConfig(config)
        }
    }
}
