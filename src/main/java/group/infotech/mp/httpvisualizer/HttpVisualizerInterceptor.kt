/*
 * Captures each HTTP exchange passing through an OkHttp client and hands a loggable copy to
 * HttpVisualizerManager. configure installs the interceptor as a network interceptor. intercept
 * splits the request into one version sent over the wire and a twin kept for the log. It then
 * proceeds down the chain and builds a response copy whose body holds at most 4096 peeked bytes.
 * Success or failure is reported once through logRequest, and the real response is returned
 * unchanged.
 */
package group.infotech.mp.httpvisualizer

import group.infotech.android.httpclient.HttpClientConfigurator
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.GzipSource
import okio.buffer

class HttpVisualizerInterceptor(
    private val httpVisualizerManager: HttpVisualizerManager
) : HttpClientConfigurator, Interceptor {

    /**
     * As a network interceptor it runs for each request actually sent, and it sees headers OkHttp
     * adds, such as Content-Encoding.
     */
    override fun configure(builder: OkHttpClient.Builder) {
        builder.addNetworkInterceptor(this)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        fun isLoggable(type: MediaType) =
            type.type == "text" || type.subtype == "json"

        val originalRequest = chain.request()
        // first is sent over the network, second is kept for the log
        val originRequest: Pair<Request, Request> = originalRequest
            .body
            ?.let { body ->
                val type = body.contentType()
                // An untyped or non-loggable body goes out untouched, and the logged twin gets an
                // empty buffer; a null body keeps the original for both.
                if (type != null && isLoggable(type)) {
                    // Each request gets its own copy because RawRequestBody drains its buffer on
                    // writeTo, so a shared buffer would leave the second reader empty.
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    originalRequest
                        .newBuilder()
                        .method(
                            originalRequest.method,
                            RawRequestBody(type, buffer.copy())
                        )
                        .build() to originalRequest
                            .newBuilder()
                            .method(
                                originalRequest.method,
                                RawRequestBody(type, buffer.copy())
                            )
                            .build()
                } else originalRequest to originalRequest
                    .newBuilder()
                    .method(
                        originalRequest.method,
                        RawRequestBody(type, Buffer())
                    )
                    .build()
            } ?: (originalRequest to originalRequest)

        try {
            val originalResponse = chain.proceed(originRequest.first)
            // Copy of the response for the log; the body is peeked and capped at 4096 bytes
            val loggedResponse = originalResponse
                .let { response ->
                    val body = response.body
                    body?.let {
                        val source = it.source()
                        val type = it.contentType()
                        val contentLength = it.contentLength()
                        // HEAD responses carry no body even when a type is declared, so they take
                        // the empty-body path.
                        if (type != null && isLoggable(type) && originalRequest.method != "HEAD") {
                            if (contentLength == -1L) {
                                // With an unknown length (-1, e.g. chunked), this buffers the
                                // whole body so its size can stand in for the length; a 10000-byte
                                // body logs length 10000 but at most 4096 bytes of data.
                                source.request(Long.MAX_VALUE)
                                val length = source.buffer.size
                                val buffer = Buffer()
                                (if ((response.header("Content-Encoding") ?: "").contains("gzip") && !source.exhausted()) {
                                    // peek reads ahead without consuming, so the caller still gets
                                    // the full body; gzip is inflated for the log while the
                                    // recorded length stays the compressed size.
                                    GzipSource(source.peek()).buffer()
                                } else {
                                    source.peek()
                                }).read(buffer, 4096)
                                response
                                    .newBuilder()
                                    .body(
                                        RawResponseBody(
                                            contentType = type,
                                            contentLength = length,
                                            data = buffer
                                        )
                                    )
                                    .build()
                            } else {
                                val buffer = Buffer()
                                (if ((response.header("Content-Encoding") ?: "").contains("gzip") && !source.exhausted()) {
                                    GzipSource(source.peek()).buffer()
                                } else {
                                    source.peek()
                                }).read(buffer, 4096)
                                response
                                    .newBuilder()
                                    .body(
                                        RawResponseBody(
                                            contentType = type,
                                            contentLength = contentLength,
                                            buffer
                                        )
                                    )
                                    .build()
                            }
                        } else {
                            // Non-loggable and HEAD responses keep their type and length but log
                            // an empty buffer.
                            response
                                .newBuilder()
                                .body(
                                    RawResponseBody(
                                        contentType = type,
                                        contentLength = contentLength,
                                        data = Buffer()
                                    )
                                )
                                .build()
                        }
                    } ?: response
                }
            (originRequest.second to Result.success(loggedResponse))
                .let(httpVisualizerManager.logRequest)
            // The chain's response is returned, not the logged copy, so the caller's body stream
            // is intact.
            return originalResponse
        } catch (e: Throwable) {
            (originRequest.second to Result.failure<Response>(e))
                .let(httpVisualizerManager.logRequest)
            // Any Throwable is logged as a failed Result with the kept request, then rethrown
            // unchanged.
            throw e
        }
    }

    /**
     * contentLength may exceed the bytes in data, since data holds only the capped capture.
     */
    class RawResponseBody(
        private val contentType: MediaType?,
        private val contentLength: Long,
        private val data: Buffer
    ) : ResponseBody() {
        override fun contentLength(): Long = contentLength
        override fun contentType() = contentType
        /**
         * Every call returns the same Buffer, so one reader's reads consume the bytes for all
         * later readers.
         */
        override fun source(): BufferedSource = data
    }

    class RawRequestBody(
        private val contentType: MediaType?,
        private val data: Buffer
    ) : RequestBody() {
        /**
         * The size is read at call time, so it drops to 0 once writeTo has run.
         */
        override fun contentLength() = data.size
        override fun contentType(): MediaType? = contentType
        override fun writeTo(sink: BufferedSink) {
            sink.writeAll(data)
        }
    }
}
