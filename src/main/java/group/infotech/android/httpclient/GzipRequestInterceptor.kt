/*
 * Gzips JSON request bodies in an OkHttp interceptor. Requests with no body, a body below
 * gzipMinSize, a non-json subtype or an existing Content-Encoding header pass through unchanged.
 * Other bodies are compressed into a buffer, then rebuffered so the compressed length is known.
 */
package group.infotech.android.httpclient

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

class GzipRequestInterceptor(private val gzipMinSize: Long) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // With gzipMinSize 1024, a 500-byte body skips compression; an unknown length of -1 also
        // falls below any non-negative threshold.
        if (originalRequest.body == null ||
            originalRequest.body!!.contentLength() < gzipMinSize ||
            originalRequest.body!!.contentType()?.subtype != "json" ||
            originalRequest.header("Content-Encoding") != null
        ) {
            return chain.proceed(originalRequest)
        }

        val compressedRequest = originalRequest.newBuilder()
            .header("Content-Encoding", "gzip")
            .method(originalRequest.method, forceContentLength(gzip(originalRequest.body!!)))
            .build()
        return chain.proceed(compressedRequest)
    }

    /** Buffers the body so that its content length is known. */
    private fun forceContentLength(requestBody: RequestBody): RequestBody {
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        return object : RequestBody() {
            override fun contentType() = requestBody.contentType()
            override fun contentLength() = buffer.size
            override fun writeTo(sink: BufferedSink) {
                // snapshot copies without draining, so the body can be written again.
                sink.write(buffer.snapshot())
            }
        }
    }

    private fun gzip(body: RequestBody): RequestBody {
        val buffer = Buffer()
        val gzipSink = GzipSink(buffer).buffer()
        // Closing the gzip sink writes the gzip trailer before the buffer is read.
        gzipSink.use { body.writeTo(it) }
        return object : RequestBody() {
            override fun contentType() = body.contentType()
            override fun writeTo(sink: BufferedSink) {
                // writeAll drains the buffer, so forceContentLength calls this only once.
                sink.writeAll(buffer)
            }
            override fun contentLength() = -1L
        }
    }
}
