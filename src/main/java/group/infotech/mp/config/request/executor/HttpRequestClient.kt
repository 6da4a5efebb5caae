/*
 * Adds overloads that take a String body and send it as JSON, plus one execute entry point that
 * picks the call by method name.
 */
package group.infotech.mp.config.request.executor

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSource

@JvmField
val JSON: MediaType = "application/json".toMediaType()

suspend fun HttpRequestClient.POST(url: String, body: String?): BufferedSource = POST(url, toJsonBody(body))

suspend fun HttpRequestClient.PUT(url: String, body: String?): BufferedSource = PUT(url, toJsonBody(body))

suspend fun HttpRequestClient.PATCH(url: String, body: String?): BufferedSource = PATCH(url, toJsonBody(body))

suspend fun HttpRequestClient.DELETE(url: String, body: String?): BufferedSource =
    if (body == null) DELETE(url) else DELETE(url, toJsonBody(body))

suspend fun HttpRequestClient.execute(url: String, method: String, body: String?): BufferedSource {
    // The method match is exact and case-sensitive, so "get" or "HEAD" throws
    // IllegalArgumentException.
    return when (method) {
        "GET" -> GET(url)
        "PUT" -> PUT(url, body)
        "POST" -> POST(url, body)
        "PATCH" -> PATCH(url, body)
        "DELETE" -> DELETE(url, body)
        else -> throw IllegalArgumentException("HTTP method $method not supported")
    }
}

/**
 * A null body is sent as the JSON text null rather than as an empty body. Only DELETE omits the
 * body when it is null.
 */
fun toJsonBody(body: String?): RequestBody = (body ?: "null").toRequestBody(JSON)
