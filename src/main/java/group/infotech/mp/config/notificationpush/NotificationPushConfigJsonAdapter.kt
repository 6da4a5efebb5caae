/*
 * Reads and writes NotificationPushConfig as a JSON object with one required string, screenload;
 * other names are skipped.
 */
package group.infotech.mp.config.notificationpush

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi's adapter for [NotificationPushConfig] (the screen load a push's code opens), in the form its code generator writes. */
class NotificationPushConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPushConfig>() {
    private val options = JsonReader.Options.of("screenload")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): NotificationPushConfig {
        var screenload: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A screenload of JSON null fails at once, not later as a missing property.
                0 -> screenload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenload", "screenload", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object lacking screenload, such as an empty one, fails here after the whole object
        // has been read.
        return NotificationPushConfig(screenload ?: throw Util.missingProperty("screenload", "screenload", reader))
    }

    override fun toJson(writer: JsonWriter, value: NotificationPushConfig?) {
        // A null config is refused with an exception rather than written as JSON null.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("screenload")
        stringAdapter.toJson(writer, value.screenload)
        writer.endObject()
    }

    /**
     * Gives a readable name when the adapter is printed.
     */
    override fun toString() = "GeneratedJsonAdapter(NotificationPushConfig)"
}
