/*
 * Builds an HttpRequest from a RequestConfig and an MpContext. The URL is first resolved against
 * the configured service and then interpolated. The body is interpolated only for methods other
 * than GET and DELETE. Both steps use the one RequestInterpolator built from the injected Moshi,
 * which also reports the context keys a request refers to.
 */
package group.infotech.mp.config.request.executor.builder

import com.squareup.moshi.Moshi
import group.infotech.mp.config.request.executor.HttpRequest
import group.infotech.mp.config.request.executor.ReferenceFilterUtils
import group.infotech.mp.config.request.executor.RequestConfig
import group.infotech.mp.config.service.url.builder.ServiceUrlBuilder
import group.infotech.mp.context.MpContext

class RequestDataBuilder(
    val moshi: Moshi,
    val serviceUrlBuilder: ServiceUrlBuilder
) {

    val interpolator = RequestInterpolator(moshi)

    fun contextKeysInRequest(it: RequestConfig): List<String> {
        return interpolator.contextKeysInRequest(it)
    }

    fun buildRequest(request: RequestConfig, interpolationContext: MpContext): HttpRequest {
        val method = request.method
        val context = RequestBuildingContext(request = request, interpolationContext = interpolationContext)
        val url = buildUrl(context)
        val body = buildBody(context)

        return HttpRequest(url = url, method = method, body = body)
    }

    class RequestBuildingContext(
        val request: RequestConfig,
        val interpolationContext: MpContext,
    )

    fun buildUrl(context: RequestBuildingContext): String {
        val request = context.request
        val interpolationContext = context.interpolationContext

        return request.url.let { url ->
            val serviceUrl = serviceUrlBuilder.buildServiceUrlWithPathOrAppendPath(request.service, url)
            interpolator.interpolateUrl(serviceUrl, interpolationContext)
        }
    }

    fun buildBody(context: RequestBuildingContext): String? {
        val request = context.request
        val method = request.method
        val interpolationContext = context.interpolationContext

        val requestBody = request.body

        // GET and DELETE never carry a body, even if one is configured. Other methods get null
        // only when no body is configured.
        return if (method == "GET" || method == "DELETE") {
            null
        } else {
            if (requestBody == null) {
                null
            } else {
                // The callback receives the interpolated body as a map, cast unchecked to String
                // keys, and hands it to ReferenceFilterUtils.replaceEmptyInPredicatesWithFalse.
                interpolator.interpolateBody(requestBody, interpolationContext) { map ->
                    @Suppress("UNCHECKED_CAST")
                    ReferenceFilterUtils.replaceEmptyInPredicatesWithFalse(map as Map<String, Any?>)
                }
            }
        }
    }
}
