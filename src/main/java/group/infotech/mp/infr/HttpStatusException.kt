/*
 * Gives Moshi a guarded way to read an error body into a throwable that carries its message text,
 * an optional code and a numeric status. The factory pairs a generic value reader with the next
 * adapter in Moshi's chain; the adapter reads a plain value first, checks it, then converts it.
 */
package group.infotech.mp.infr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

@JsonClass(generateAdapter = true)
class HttpStatusException(
    val exception: String,
    val errorCode: String?,
    val status: Int
) : Throwable(exception) {
    /**
     * Parses only JSON objects that carry both `status` and `exception`; anything else
     * fails with [JsonDataException]. Serialization is not supported.
     */
    class Adapter(
        private val classAdapter: JsonAdapter<Any>,
        private val valueAdapter: JsonAdapter<Any?>
    ) : JsonAdapter<HttpStatusException?>() {
        override fun fromJson(reader: JsonReader): HttpStatusException {
            // Reading the whole value first consumes it from the stream, even when the key check
            // then fails.
            val value = valueAdapter.fromJson(reader)
            if (value != null && value is Map<*, *> &&  value.containsKey("status") && value.containsKey("exception"))
                return classAdapter.fromJsonValue(value) as HttpStatusException
            throw JsonDataException()
        }
        override fun toJson(writer: JsonWriter, value: HttpStatusException?): Nothing {
            throw NotImplementedError()
        }

        internal class Factory : JsonAdapter.Factory {
            override fun create(
                type: Type, annotations: Set<Annotation?>, moshi: Moshi
            ): JsonAdapter<*>? {
                // Returning null lets Moshi fall through to its other factories for every other
                // type.
                if (type != HttpStatusException::class.java) return null
                // nextAdapter starts after this factory, so the wrapped adapter is never this one
                // again.
                return Adapter(
                    moshi.nextAdapter(this, type, annotations),
                    moshi.adapter(Any::class.java))
            }
        }
    }
}
