/*
 * Builds a PushServiceApi for any base URL by copying the injected Retrofit, then setting that URL
 * and the injected OkHttpClient on the copy.
 */
package group.infotech.android.pushservice.api

import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class PushServiceApiFactory @Inject constructor(private val retrofit: Retrofit, private val client: OkHttpClient) {
    fun create(baseUrlStr: String): PushServiceApi {
        val baseUrl = baseUrlStr.let {
            // Retrofit needs a base URL path ending in '/', so "host/api" becomes "host/api/".
            if (!it.endsWith('/')) "$it/" else it
        }

        val retr = retrofit.newBuilder()
            .baseUrl(baseUrl)
            .client(client)
            .build()

        return retr.create(PushServiceApi::class.java)
    }
}
