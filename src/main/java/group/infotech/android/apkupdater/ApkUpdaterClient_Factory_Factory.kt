/*
 * Supplies ApkUpdaterClient.Factory instances to Dagger: get pulls an OkHttpClient, a Retrofit and
 * an ApkUpdaterClientInterceptor from their providers and passes them to newInstance, which calls
 * the Factory constructor. Instances come only from create, since the constructor is private.
 */
package group.infotech.android.apkupdater

import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class ApkUpdaterClient_Factory_Factory private constructor(
    private val client: Provider<OkHttpClient>,
    private val retrofit: Provider<Retrofit>,
    private val interceptor: Provider<ApkUpdaterClientInterceptor>
) : Factory<ApkUpdaterClient.Factory> {
    /**
     * Each call reads the providers again and builds a new Factory, so nothing is cached here.
     */
    override fun get(): ApkUpdaterClient.Factory {
        return newInstance(client.get(), retrofit.get(), interceptor.get())
    }
    companion object {
        @JvmStatic
        fun create(
            client: Provider<OkHttpClient>,
            retrofit: Provider<Retrofit>,
            interceptor: Provider<ApkUpdaterClientInterceptor>
        ): ApkUpdaterClient_Factory_Factory {
            return ApkUpdaterClient_Factory_Factory(client, retrofit, interceptor)
        }
        fun newInstance(
            client: OkHttpClient,
            retrofit: Retrofit,
            interceptor: ApkUpdaterClientInterceptor
        ): ApkUpdaterClient.Factory {
            return ApkUpdaterClient.Factory(client, retrofit, interceptor)
        }
    }
}
