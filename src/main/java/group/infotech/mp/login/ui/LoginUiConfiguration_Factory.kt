/*
 * Supplies `LoginUiConfiguration` objects for Dagger. Each `get` call reads the `Config` provider
 * and builds a new configuration from it.
 */
package group.infotech.mp.login.ui

import com.typesafe.config.Config

import dagger.internal.Factory
import dagger.internal.Provider

internal class LoginUiConfiguration_Factory private constructor(
    private val c: Provider<Config>,
) : Factory<LoginUiConfiguration> {

    /**
     * The provider is read on each call, not once at creation.
     */
    override fun get(): LoginUiConfiguration {
        return newInstance(c.get())
    }

    companion object {
        @JvmStatic
        fun create(c: Provider<Config>): LoginUiConfiguration_Factory {
            return LoginUiConfiguration_Factory(c)
        }

        fun newInstance(config: Config): LoginUiConfiguration {
            return LoginUiConfiguration(config)
        }
    }
}
