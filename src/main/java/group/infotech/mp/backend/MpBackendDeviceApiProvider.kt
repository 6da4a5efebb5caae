/*
 * Builds the device API Retrofit service once, when the object is constructed, and returns that
 * same instance from every get. The service comes from a copy of the injected Retrofit whose
 * OkHttp client carries a dynamic URL interceptor, with the base URL computed by the lambda.
 */
package group.infotech.mp.backend

import group.infotech.android.httpclient.RetrofitDynamicUrlInterceptor.Companion.addDynamicUrlInterceptor
import group.infotech.mp.backend.api.MpBackendDeviceApi
import group.infotech.mp.stand.StandBaseUrlManager
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Configured Device API.
 */
@Suppress("unused")
class MpBackendDeviceApiProvider @Inject constructor(
    standBaseUrlManager: StandBaseUrlManager,
    retrofit: Retrofit,
    client: OkHttpClient,
) : Provider<MpBackendDeviceApi> {
    private val api: MpBackendDeviceApi =
        retrofit
            .newBuilder()
            .addDynamicUrlInterceptor(client) @Suppress("DEPRECATION") {
                // The lambda wraps its argument in MpBackendConfiguration and gives that url to
                // asAbsoluteOrAppendToStandBaseUrl, which decides the resulting base URL; the
                // suppression covers a deprecated call inside this lambda.
                standBaseUrlManager.asAbsoluteOrAppendToStandBaseUrl { MpBackendConfiguration(it).url }
            }
            .build()
            .create(MpBackendDeviceApi::class.java)

    /**
     * No work happens here; the Retrofit builder and service creation cost is paid in the
     * constructor.
     */
    override fun get(): MpBackendDeviceApi {
        return api
    }
}
