/*
 * Keeps one shared HttpClientLogger that writes to the slf4j logger named HttpClient. An OkHttp
 * builder extension takes the logger that is already installed, or else the shared one, removes
 * it, and installs whatever the block returns.
 */
package group.infotech.mp.debug

import group.infotech.android.httpclient.log.HttpClientLogger

import okhttp3.OkHttpClient

import org.slf4j.LoggerFactory

object NetworkLogging {
    private val log = LoggerFactory.getLogger("HttpClient")
    internal val logger = HttpClientLogger(
        log::info,
        log::warn,
        false,
        false,
        false,
        true,
        true,
        logResponseBodySizeBytes = 16384L
    )

    // Reuses an already installed logger if present, otherwise the shared one
    fun OkHttpClient.Builder.setLogging(block: HttpClientLogger.() -> HttpClientLogger): OkHttpClient.Builder {
        // Only the first installed HttpClientLogger is reused. removeInterceptor then drops every
        // interceptor of that exact class.
        val logger = interceptors().filterIsInstance<HttpClientLogger>().firstOrNull()
        val l = if (logger != null) {
            removeInterceptor(HttpClientLogger::class.java)
            logger
        } else {
            this@NetworkLogging.logger
        }
        // The block's return value is installed, not l itself.
        addInterceptor(block(l))
        return this
    }
}
