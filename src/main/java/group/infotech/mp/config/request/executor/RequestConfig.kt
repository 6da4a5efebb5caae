/*
 * Holds a request definition read from JSON through Moshi's generated adapter. It carries a
 * target, optional service and table names, response settings, split and paging parameters, a raw
 * body and named expressions.
 */
package group.infotech.mp.config.request.executor

import com.squareup.moshi.JsonClass
import group.infotech.mp.expression.Expression

/**
 * The generated adapter honours the Kotlin default, so a JSON object without method yields GET.
 */
@JsonClass(generateAdapter = true)
class RequestConfig(
    val url: String,
    val method: String = "GET",
    val service: String?,
    val table: String?,
    val response: String?,
    val responseType: String?,
    val split: Split?,
    val paging: Paging?,
    val body: Any?,
    val calculations: Map<String, Expression>?
) {
    @JsonClass(generateAdapter = true)
    class Split(
        val by: String,
        val count: Long
    )

    @JsonClass(generateAdapter = true)
    class Paging(
        val by: String,
        val pageSize: Long
    )
}
