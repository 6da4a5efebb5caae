/*
 * A Dagger factory that builds a BaseClientProvider from six providers: a context, a configurator
 * set, an integer-keyed configurator map, an interceptor set, an integer-keyed interceptor map,
 * and an HttpClientConfig. The constructor is private, so instances come only from create. get()
 * resolves every provider and passes the values to newInstance, which calls the constructor in the
 * same argument order. Nothing is cached, so each get() yields a new BaseClientProvider.
 */
package group.infotech.android.httpclient

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider

import okhttp3.Interceptor

class BaseClientProvider_Factory private constructor(
    private val ctx: Provider<Context>,
    private val configurators: Provider<Set<HttpClientConfigurator>>,
    private val codependentConfigurators: Provider<Map<Int, @JvmSuppressWildcards HttpClientConfigurator>>,
    private val interceptors: Provider<Set<Interceptor>>,
    private val codependentInterceptors: Provider<Map<Int, @JvmSuppressWildcards Interceptor>>,
    private val httpClientConfig : Provider<HttpClientConfig>
) : Factory<BaseClientProvider> {

    /**
     * Calls get() on each provider once per invocation, so any scoping comes from the providers
     * themselves.
     */
    override fun get(): BaseClientProvider {
        return newInstance(
            ctx.get(),
            configurators.get(),
            codependentConfigurators.get(),
            interceptors.get(),
            codependentInterceptors.get(),
            httpClientConfig.get()
        )
    }
    companion object {

        /**
         * Takes values that are already resolved, so callers can build the provider without going
         * through Dagger.
         */
        fun newInstance(
            ctx: Context,
            configurators: Set<HttpClientConfigurator>,
            codependentConfigurators: Map<Int, HttpClientConfigurator>,
            interceptors: Set<Interceptor>,
            codependentInterceptors: Map<Int, Interceptor>,
            httpClientConfig: HttpClientConfig
        ): BaseClientProvider {
            return BaseClientProvider(
                ctx, configurators, codependentConfigurators, interceptors, codependentInterceptors,httpClientConfig
            )
        }

        @JvmStatic
        fun create(
            ctx: Provider<Context>,
            configurators: Provider<Set<HttpClientConfigurator>>,
            codependentConfigurators: Provider<Map<Int, @JvmSuppressWildcards HttpClientConfigurator>>,
            interceptors: Provider<Set<Interceptor>>,
            codependentInterceptors: Provider<Map<Int, @JvmSuppressWildcards Interceptor>>,
            httpClientConfig : Provider<HttpClientConfig>
        ): BaseClientProvider_Factory {
            return BaseClientProvider_Factory(
                ctx, configurators, codependentConfigurators, interceptors, codependentInterceptors, httpClientConfig
            )
        }
    }
}
