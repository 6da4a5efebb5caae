/*
 * Reads and writes MassDefectDefectItemId as a JSON object with two required string fields,
 * defectType and component, using Moshi's streaming reader and writer and one shared String
 * adapter. fromJson stores each field as it meets it and skips unknown names. It builds the value
 * only after the object closes, so the order of fields in the JSON does not matter.
 */
package com.belvirel.oek.sg.inspector.defect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi's adapter for [MassDefectDefectItemId] (the defect types MassDefect saves), in the form its code generator writes. */
class MassDefectDefectItemIdJsonAdapter(moshi: Moshi) : JsonAdapter<MassDefectDefectItemId>() {
    /**
     * selectName matches names by their index in this list: 0 is defectType and 1 is component;
     * any other name goes to the else branch.
     */
    private val options = JsonReader.Options.of("defectType", "component")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): MassDefectDefectItemId {
        var defectType: String? = null
        var component: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once with unexpectedNull. An absent field
                // fails only after endObject, through missingProperty. A repeated name keeps its
                // last value.
                0 -> defectType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defectType", "defectType", reader)
                1 -> component = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("component", "component", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MassDefectDefectItemId(
            defectType ?: throw Util.missingProperty("defectType", "defectType", reader),
            component ?: throw Util.missingProperty("component", "component", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MassDefectDefectItemId?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("defectType")
        stringAdapter.toJson(writer, value.defectType)
        writer.name("component")
        stringAdapter.toJson(writer, value.component)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(MassDefectDefectItemId)"
}
