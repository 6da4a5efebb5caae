/*
 * An OkHttp interceptor that logs each exchange as one text block: method, status code, optional
 * elapsed time and URL. Depending on the flags and on whether the response succeeded, the block
 * also holds the request body, the headers and a bounded prefix of the response body. Successful
 * responses go to logger, while failures and thrown errors go to loggerError. The response body is
 * read through its buffer without being consumed, so the caller still receives all of it. A
 * builder extension swaps an installed logger for a transformed copy.
 */
package group.infotech.android.httpclient.log

import java.io.EOFException
import java.io.IOException

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import okio.Buffer

data class HttpClientLogger(
    val logger: (String) -> Unit,
    val loggerError: (String) -> Unit = logger,
    val logRequestBody: Boolean = true,
    val logResponseBody: Boolean = true,
    val logRequestHeaders: Boolean = false,
    val logResponseHeadersOnError: Boolean = true,
    val logRequestHeadersOnError: Boolean = true,
    val logRequestTime: Boolean = true,
    val logResponseBodyOnError: Boolean = true,
    val logResponseBodySizeBytes: Long = Long.MAX_VALUE,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        val requestMethod = request.method
        val requestUrl = request.url
        val requestBodyLog = if (logRequestBody && requestBody != null) {
            val buffer = Buffer()
            // The whole request body is serialized into memory before proceed, so the failure log
            // below can include it.
            requestBody.writeTo(buffer)
            val utf8 = buffer.readUtf8()
            "\nRequest: ${readableByteCount(requestBody.contentLength())} $utf8"
        } else ""
        val response = try {
            chain.proceed(request)
        } catch (e: Throwable) {
            // An IOException whose message is "canceled" in any letter case is rethrown without
            // logging.
            if (e is IOException && "canceled" == e.message?.lowercase())
                throw e
            loggerError( "FAIL: $e\n$requestMethod $requestUrl$requestBodyLog")
            throw e
        }
        // Both timestamps come from OkHttp's response, so this spans from sending the request to
        // receiving the response.
        val time = response.receivedResponseAtMillis - response.sentRequestAtMillis
        val responseCode = response.code
        val responseBody = response.body
        val requestIsSuccessful = response.isSuccessful
        val responseIsSuccessful = response.isSuccessful
        val logRequestHeaders = if (requestIsSuccessful) logRequestHeaders
        else logRequestHeadersOnError

        val logResponseBody = if (responseIsSuccessful) logResponseBody
        else logResponseBodyOnError

        // Response headers are logged only for unsuccessful responses.
        val logResponseHeaders = !responseIsSuccessful && logResponseHeadersOnError

        val responseBodyLog = responseBody?.run {
            if (logResponseBody) {
                // The bytes are buffered inside the response's own source, so downstream readers
                // still get them.
                val source = source()
                val sourceBuffer = source.buffer
                val contentLength = responseBody.contentLength()
                if (contentLength == -1L) {
                    // Unknown length: retry with smaller amounts until a read succeeds
                    var size = logResponseBodySizeBytes
                    while (true) {
                        try {
                            source.request(size)
                            break
                        } catch (e: EOFException) {
                            size /= 2
                        }
                        if (size <= 1) {
                            break
                        }
                    }
                } else {
                    // request buffers up to the limit or until the body ends, and the text logged
                    // is whatever the buffer then holds.
                    source.request(logResponseBodySizeBytes)
                }
                // Reading a clone leaves the original buffered bytes in place for the caller.
                val utf8 = sourceBuffer.clone().readUtf8()
                "\nResponse: ${readableByteCount(sourceBuffer.size)} $utf8"
            } else ""
        }.orEmpty()
        val requestHeadersString = if (logRequestHeaders)
            "\n${request.headers.toLoggableString()}"
        else ""
        val reponseHeadersString = if (logResponseHeaders)
            "\n${response.headers.toLoggableString()}"
        else ""
        // The result starts with a line like "GET 200 35ms <url>", followed by the optional
        // sections, each starting on a new line.
        val totalString =
            "$requestMethod $responseCode${if (logRequestTime) " ${time}ms" else ""} $requestUrl" +
                requestBodyLog + requestHeadersString + responseBodyLog + reponseHeadersString
        if (!response.isSuccessful)
            loggerError(totalString)
        else
            logger(totalString)
        return response
    }

    fun Headers.toLoggableString(): String {
        return toMultimap().toList().joinToString("\n") { "${it.first}: ${it.second}" }
    }

    companion object
}

// Replaces the first HttpClientLogger interceptor with the result of transform, if one is installed.
fun OkHttpClient.Builder.modifyHttpclientLogger(transform: (HttpClientLogger) -> HttpClientLogger): OkHttpClient.Builder {
    val loggerInterceptor = interceptors().firstOrNull { it is HttpClientLogger } as HttpClientLogger?
    if (loggerInterceptor != null) {
        val index = interceptors().indexOf(loggerInterceptor)
        // Replacing in place keeps the logger at the same position in the interceptor chain.
        interceptors()[index] = transform(loggerInterceptor)
    }
    return this
}
