/*
 * Lets a Retrofit builder take its base URL at request time. The extension copies the given
 * client, puts this interceptor first, and sets a fixed placeholder base URL. On each request the
 * interceptor asks urlProvider for the current URL and substitutes it for the placeholder text.
 */
package group.infotech.android.httpclient

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit

class RetrofitDynamicUrlInterceptor private constructor(private val urlProvider: () -> String) : Interceptor {
    companion object{
        fun Retrofit.Builder.addDynamicUrlInterceptor(client: OkHttpClient, urlProvider: () -> String): Retrofit.Builder {
            val interceptor = RetrofitDynamicUrlInterceptor(urlProvider)
            val clientBuilder = client.newBuilder()
            // Index 0 makes the rewrite happen before any other application interceptor sees the
            // URL. newBuilder leaves the passed client unchanged.
            clientBuilder.interceptors().add(0, interceptor)

            val dynamicUrlClient = clientBuilder.build()

            return baseUrl("http://example.com/")
                .client(dynamicUrlClient)
        }
    }

    // Swaps the placeholder base URL for the currently provided one
    override fun intercept(chain: Interceptor.Chain): Response {
        val newUrlString = urlProvider().appendTrailing()
        val request = chain.request()
        // toHttpUrl throws IllegalArgumentException if the replaced string is not a valid http or
        // https URL.
        val newUrl = request.url.toString().replace("http://example.com/", newUrlString).toHttpUrl()

        return chain.proceed(
            request.newBuilder()
                .url(newUrl)
                .build()
        )
    }

    private fun String.appendTrailing(): String {
        return if (!endsWith('/')) "$this/" else this
    }
}
