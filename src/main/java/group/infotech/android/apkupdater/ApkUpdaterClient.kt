/*
 * Builds a Retrofit service for one APK URL, with a HEAD call for its headers and a GET call for
 * its body. Factory.create splits the URL into a base and a last segment. It then copies the
 * shared Retrofit and OkHttp client, adding the interceptor as a network interceptor. It wraps the
 * service so both calls target the stored segment.
 */
package group.infotech.android.apkupdater

import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okio.BufferedSource
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.Url

internal interface ApkUpdaterClient {
    class Factory @Inject constructor(
        private val client: OkHttpClient,
        private val retrofit: Retrofit,
        private val interceptor: ApkUpdaterClientInterceptor
    ) {
        fun create(url: String): ApkUpdaterClient {
            // Splits the url into a base url and its last path segment
            val (baseUrl, path) = url.trimEnd('/').toHttpUrl().let {
                if (it.pathSegments.isNotEmpty()) {
                    Pair(
                        "${
                            it.newBuilder().removePathSegment(it.pathSegments.lastIndex)
                                .toString().trimEnd('/')
                        }/",
                        it.pathSegments.last()
                    )
                } else Pair(it.toString(), "")
            }
            return retrofit.newBuilder().baseUrl(baseUrl)
                .client(client.newBuilder().addNetworkInterceptor(interceptor).build())
                .build().create(ApkUpdaterClient::class.java)
                .let { service ->
                    object : ApkUpdaterClient {
                        // The url argument is ignored: the stored segment resolves against the
                        // base URL, so each call reaches the original address.
                        override suspend fun headers(url: String) = service.headers(path)
                        override suspend fun apk(url: String) = service.apk(path)
                    }
                }
        }
    }

    @HEAD
    suspend fun headers(@Url url: String = ""): Response<Void>

    @GET
    @Headers("cache-control: no-cache")
    suspend fun apk(@Url url: String = ""): BufferedSource
}
