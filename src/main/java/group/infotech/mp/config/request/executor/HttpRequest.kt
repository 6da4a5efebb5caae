package group.infotech.mp.config.request.executor

/**
 * HTTP-запрос
 */
internal data class HttpRequest(
    val url: String,
    val method: Any,
    val body: String?
)
