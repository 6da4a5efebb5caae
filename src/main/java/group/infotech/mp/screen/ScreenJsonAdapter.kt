/*
 * Converts a Screen to and from a JSON object with the fields id and code, both of which are
 * required when reading.
 */
package group.infotech.mp.screen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/** The adapter Moshi's code generation would make for [Screen] (the router keeps the current screen in the key-value storage). */
class ScreenJsonAdapter : JsonAdapter<Screen>() {
    private val options = JsonReader.Options.of("id", "code")

    override fun fromJson(reader: JsonReader): Screen {
        var id: Long? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order, 0 for id and 1 for code; unknown names are
            // skipped, and a repeated name keeps its last value.
            when (reader.selectName(options)) {
                // A JSON null here makes nextLong throw instead of counting as missing.
                0 -> id = reader.nextLong()
                1 -> code = reader.nextString()
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing id or code raises Moshi's missing-property JsonDataException, which names the
        // field and the reader path.
        return Screen(id ?: throw Util.missingProperty("id", "id", reader), code ?: throw Util.missingProperty("code", "code", reader))
    }

    override fun toJson(writer: JsonWriter, value: Screen?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject().name("id").value(value.id).name("code").value(value.code).endObject()
    }
}
