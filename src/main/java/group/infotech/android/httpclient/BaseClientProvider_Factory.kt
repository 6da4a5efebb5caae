package group.infotech.android.httpclient

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider

import okhttp3.Interceptor

class BaseClientProvider_Factory private constructor(
    private val ctx: Provider<Context>,
    private val configurators: Provider<Set<Configurator>>,
    private val codependentConfigurators: Provider<Map<Class<out Configurator>, @JvmSuppressWildcards Class<out Configurator>>>,
    private val interceptors: Provider<Set<Interceptor>>,
    private val codependentInterceptors: Provider<Map<Class<out Interceptor>, @JvmSuppressWildcards Class<out Interceptor>>>,
    private val httpClientConfig : Provider<HttpClientConfig>
) : Factory<BaseClientProvider> {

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

        fun newInstance(
            ctx: Context,
            configurators: Set<Configurator>,
            codependentConfigurators: Map<out Class<out Configurator>, Class<out Configurator>>,
            interceptors: Set<Interceptor>,
            codependentInterceptors: Map<out Class<out Interceptor>, Class<out Interceptor>>,
            httpClientConfig: HttpClientConfig
        ): BaseClientProvider {
            return BaseClientProvider(
                ctx, configurators, codependentConfigurators, interceptors, codependentInterceptors,httpClientConfig
            )
        }

        @JvmStatic
        fun create(
            ctx: Provider<Context>,
            configurators: Provider<Set<Configurator>>,
            codependentConfigurators: Provider<Map<Class<out Configurator>, @JvmSuppressWildcards Class<out Configurator>>>,
            interceptors: Provider<Set<Interceptor>>,
            codependentInterceptors: Provider<Map<Class<out Interceptor>, @JvmSuppressWildcards Class<out Interceptor>>>,
            httpClientConfig : Provider<HttpClientConfig>
        ): BaseClientProvider_Factory {
            return BaseClientProvider_Factory(
                ctx, configurators, codependentConfigurators, interceptors, codependentInterceptors, httpClientConfig
            )
        }
    }
}
