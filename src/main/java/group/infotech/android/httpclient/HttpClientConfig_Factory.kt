/*
 * A Dagger factory that builds HttpClientConfig from a provided Typesafe Config. It is created
 * only through create, and each get() parses the config again into a new instance.
 */
package group.infotech.android.httpclient

import com.typesafe.config.Config

import dagger.internal.Factory
import dagger.internal.Provider

class HttpClientConfig_Factory private constructor(
    private val config: Provider<Config>
) : Factory<HttpClientConfig> {

    /**
     * Any ConfigException raised while parsing reaches the caller from here.
     */
    override fun get(): HttpClientConfig = newInstance(config.get())
    companion object {

        fun newInstance(config: Config): HttpClientConfig {
            return HttpClientConfig(config)
        }

        @JvmStatic
        fun create(config: Provider<Config>): HttpClientConfig_Factory{
            return HttpClientConfig_Factory(config)
        }
    }
}
