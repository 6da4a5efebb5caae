/*
 * Reads and writes Screen as a JSON object with the fields id and code. Factory supplies this
 * adapter only when Moshi asks for exactly the Screen type, and it returns null for every other
 * type so Moshi keeps looking.
 */
package group.infotech.mp.screen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

@OptIn(ExperimentalStdlibApi::class)
class ScreenAdapter: JsonAdapter<Screen>() {
    override fun fromJson(reader: JsonReader): Screen {
        var id: Long = -1
        var code: String

        reader.apply {
            beginObject()

            // The field names are read but never compared, so the input must put id first and code
            // second, with no other fields. With {"code":"a","id":1}, for example, nextLong would
            // be called on "a" and throw.
            nextName()
            id = nextLong()

            nextName()
            code = nextString()

            endObject()
        }

        return Screen(
            id = id,
            code = code,
        )
    }

    override fun toJson(writer: JsonWriter, value: Screen?) {
        value!!.let {
            writer.apply {
                beginObject()

                name("id")
                value(it.id)

                name("code")
                value(it.code)

                endObject()
            }
        }
    }

    class Factory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (type != Screen::class.java) return null

            // nullSafe handles JSON null itself, so toJson's value!! never receives null through
            // this factory.
            return ScreenAdapter().nullSafe()
        }
    }
}
