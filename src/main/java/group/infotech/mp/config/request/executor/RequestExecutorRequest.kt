/*
 * Bundles the input, the config and the built HTTP request for one call.
 */
package group.infotech.mp.config.request.executor

data class RequestExecutorRequest(
    val input: Any?,
    val config: RequestConfig,
    val http: HttpRequest
)
