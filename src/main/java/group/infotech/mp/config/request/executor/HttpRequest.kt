/*
 * Describes an HTTP request as JSON-mappable data and lets an HttpRequestClient execute one.
 */
package group.infotech.mp.config.request.executor

import com.squareup.moshi.JsonClass
import okio.BufferedSource

/**
 * HTTP-запрос
 */
@JsonClass(generateAdapter = true)
data class HttpRequest(
    val url: String,
    val method: Any,
    val body: String?
)

/**
 * method is typed Any, so its toString() text is what the client receives as the verb.
 */
suspend fun HttpRequestClient.execute(request: HttpRequest): BufferedSource =
    execute(request.url, request.method.toString(), request.body)
