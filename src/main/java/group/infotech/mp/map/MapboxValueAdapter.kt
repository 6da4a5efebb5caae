/*
 * A Moshi adapter that reads any JSON into a Mapbox Value. It first parses the JSON with Moshi's
 * dynamic Any adapter and then converts the result with toMapboxValue. The factory supplies this
 * adapter only for the Value type, wrapped in nullSafe so that a JSON null yields null.
 */
package group.infotech.mp.map

import com.mapbox.bindgen.Value
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class MapboxValueAdapter(
    private val dynamicAdapter: JsonAdapter<Any?>,
) : JsonAdapter<Value>() {
    override fun toJson(writer: JsonWriter, value: Value?) {
        TODO()
    }

    override fun fromJson(reader: JsonReader): Value? {
        val json = dynamicAdapter.fromJson(reader)
        return json.toMapboxValue()
    }

    class Factory : JsonAdapter.Factory {
        override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>,
            moshi: Moshi,
        ): JsonAdapter<*>? {
            if (type != Value::class.java) {
                return null
            }
            return MapboxValueAdapter(moshi.adapter(Any::class.java)).nullSafe()
        }
    }
}
