/*
 * A Dagger factory that creates BaseRetrofitProvider from providers of Moshi, OkHttpClient and
 * HttpExceptionMapperCallAdapter. It is obtained through create because its constructor is
 * private. Each get() resolves all three providers and constructs a new instance through
 * newInstance.
 */
package group.infotech.android.httpclient

import com.squareup.moshi.Moshi

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.httpclient.exception.HttpExceptionMapperCallAdapter

import okhttp3.OkHttpClient

class BaseRetrofitProvider_Factory private constructor(
    private val moshi : Provider<Moshi>,
    private val client: Provider<OkHttpClient>,
    private val httpExceptionMapperCallAdapter : Provider<HttpExceptionMapperCallAdapter>
) : Factory<BaseRetrofitProvider> {

    /**
     * Providers are resolved again on every call, so no instance is shared between calls.
     */
    override fun get(): BaseRetrofitProvider {
        return newInstance(
            moshi.get(), client.get(),
            httpExceptionMapperCallAdapter.get()
        )
    }

    companion object {
        fun newInstance(
            moshi: Moshi,
            client: OkHttpClient,
            httpExceptionMapperCallAdapter: HttpExceptionMapperCallAdapter
        ): BaseRetrofitProvider {
            return BaseRetrofitProvider(moshi, client, httpExceptionMapperCallAdapter)
        }

        @JvmStatic
        fun create(
            moshi: Provider<Moshi>,
            client: Provider<OkHttpClient>,
            httpExceptionMapperCallAdapter: Provider<HttpExceptionMapperCallAdapter>
        )  : BaseRetrofitProvider_Factory{
            return BaseRetrofitProvider_Factory(moshi, client, httpExceptionMapperCallAdapter)
        }
    }
}
