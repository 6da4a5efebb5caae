/*
 * Supplies an HttpRequestClient to the dependency graph. Each get() resolves a
 * HttpRequestClientProvider from the injected Provider, passes it to httpRequestClient on
 * MCICPSingleton.INSTANCE and returns the result, failing on null. Nothing is cached here, so
 * every get() resolves the provider and calls the module method again.
 */
package group.infotech.mp.db

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.mp.config.request.HttpRequestClientProvider
import group.infotech.mp.config.request.executor.HttpRequestClient

class MCICPSingleton_A3Factory(provider: Provider<HttpRequestClientProvider>) : Factory<HttpRequestClient> {
    private val provider: Provider<HttpRequestClientProvider>

    init {
        this.provider = provider
    }

    override fun get(): HttpRequestClient {
        return a3(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(provider: Provider<HttpRequestClientProvider>): MCICPSingleton_A3Factory {
            return MCICPSingleton_A3Factory(provider)
        }

        fun a3(provider: HttpRequestClientProvider): HttpRequestClient {
            // checkNotNull throws NullPointerException with this message when the module method
            // returns null.
            return Preconditions.checkNotNull<Any>(
                MCICPSingleton.INSTANCE.httpRequestClient(provider),
                "Cannot return null from a non-@Nullable @Provides method"
            ) as HttpRequestClient
        }
    }
}
