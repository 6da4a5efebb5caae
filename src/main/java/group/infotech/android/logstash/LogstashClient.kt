/*
 * Sends a byte payload to one fixed URL as an HTTP PUT with a JSON content type through OkHttp,
 * and turns any unsuccessful status into an exception. Instances are created per URL through the
 * assisted Factory.
 */
package group.infotech.android.logstash

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Provider
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class LogstashClient @AssistedInject constructor(
    private val client: Provider<OkHttpClient>,
    @Assisted
    private val url: HttpUrl,
) {

    private val request = Request.Builder()
        .url(url)
        .header("Content-Type", "application/json")
        .build()

    fun send(data: ByteArray) {
        val request = request.newBuilder()
            .method("PUT", data.toRequestBody())
            .build()

        // The OkHttpClient is fetched from the provider on every send, and execute blocks the
        // calling thread until the response arrives.
        val response = client.get().newCall(request).execute()


        response.use {
            if (!response.isSuccessful) {
                // The body is read into the message while the response is still open, before use
                // closes it.
                throw RuntimeException("HTTP ${response.code}: ${response.body?.string()}")
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(url: HttpUrl): LogstashClient
    }
}
