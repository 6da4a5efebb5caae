/*
 * Reads and writes HttpRequest as a JSON object with the keys url, method and body, using one
 * Moshi adapter per field. Reading fails on a missing or null url or method, accepts a missing or
 * null body, and skips any other keys.
 */
package group.infotech.mp.config.request.executor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HttpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HttpRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "method", "body")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    /**
     * method is read as any JSON value, such as a string, number or object, and is handed to
     * HttpRequest as it is.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "method")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "body")

    override fun toString(): String = "GeneratedJsonAdapter(HttpRequest)"

    override fun fromJson(reader: JsonReader): HttpRequest {
        var url: String? = null
        var method: Any? = null
        var body: String? = null
        reader.beginObject()
        // For a repeated key, the last value read wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> method = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                2 -> body = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run only after endObject, so an object lacking url fails at
        // its end rather than at once.
        return HttpRequest(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            method = method ?: throw Util.missingProperty("method", "method", reader),
            body = body,
        )
    }

    override fun toJson(writer: JsonWriter, value: HttpRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("method")
        anyAdapter.toJson(writer, value.method)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.endObject()
    }
}
