/*
 * Converts ForegroundServiceContext to and from a JSON object with a required text and an optional
 * integer icon.
 */
package group.infotech.android.foregroundservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Moshi adapter for [ForegroundServiceManager.ForegroundServiceContext], as generated for its `@JsonClass` annotation. */
class ForegroundServiceManager_ForegroundServiceContextJsonAdapter(moshi: Moshi) : JsonAdapter<ForegroundServiceManager.ForegroundServiceContext>() {
    private val options = JsonReader.Options.of("text", "icon")

    override fun fromJson(reader: JsonReader): ForegroundServiceManager.ForegroundServiceContext {
        var text: String? = null
        var icon: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = reader.nextString()
                // An explicit null for icon is accepted and kept as null; a missing icon also ends
                // up null.
                1 -> icon = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Int>() else reader.nextInt()
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A document without text fails here with a NullPointerException from the non-null
        // assertion.
        return ForegroundServiceManager.ForegroundServiceContext(text!!, icon)
    }

    override fun toJson(writer: JsonWriter, value: ForegroundServiceManager.ForegroundServiceContext?) {
        // Writing a null context throws a NullPointerException from the assertion.
        writer.beginObject().name("text").value(value!!.text).name("icon").value(value.icon).endObject()
    }
}
