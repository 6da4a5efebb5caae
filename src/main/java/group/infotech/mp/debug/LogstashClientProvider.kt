package group.infotech.mp.debug

import group.infotech.android.httpclient.log.HttpClientLogger

import okhttp3.OkHttpClient

class LogstashClientProvider(private val client: OkHttpClient) {
    // Same client, but without the HTTP logging interceptor
    fun get(): OkHttpClient {
        val builder = client.newBuilder()
        builder.interceptors().removeAll { it is HttpClientLogger }
        return builder.build()
    }
}
