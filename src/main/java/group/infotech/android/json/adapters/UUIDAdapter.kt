/*
 * Reads and writes java.util.UUID as its canonical JSON string for Moshi. The nested Factory
 * answers only for the exact UUID type and returns a nullSafe instance, so JSON null maps to null
 * without reaching toJson or fromJson.
 */
package group.infotech.android.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.UUID

class UUIDAdapter : JsonAdapter<UUID>() {
    override fun toJson(writer: JsonWriter, uuid: UUID?) {
        // Non-null is assumed here because Factory always wraps this adapter with nullSafe.
        writer.value(uuid!!.toString())
    }

    override fun fromJson(reader: JsonReader): UUID? {
        val s = reader.nextString()
        try {
            return UUID.fromString(s)
        } catch (e: IllegalArgumentException) {
            // A malformed string becomes a JsonDataException that names the reader path.
            throw JsonDataException("Expected a UUID but was '${s}' at path ${reader.path}")
        }
    }

    class Factory : JsonAdapter.Factory {
        override fun create(type: Type, set: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (type != UUID::class.java) {
                return null
            }
            return UUIDAdapter().nullSafe()
        }
    }
}
