package group.infotech.mp.json

import com.squareup.moshi.JsonReader
import okio.Buffer

/**
 * Reads a JSON text into a tree of Map / List / String / Long / Double / Boolean / null.
 * Integer numbers become Long, other numbers Double.
 */
class JsonTreeParser(private val json: String) {

    fun readFully(): Any? = JsonReader.of(Buffer().writeUtf8(json)).use { it.readValue() }

    private fun JsonReader.readValue(): Any? = when (peek()) {
        JsonReader.Token.BEGIN_OBJECT -> {
            val map = LinkedHashMap<String, Any?>()
            beginObject()
            while (hasNext()) map[nextName()] = readValue()
            endObject()
            map
        }

        JsonReader.Token.BEGIN_ARRAY -> {
            val list = ArrayList<Any?>()
            beginArray()
            while (hasNext()) list.add(readValue())
            endArray()
            list
        }

        JsonReader.Token.NUMBER -> nextString().let { it.toLongOrNull() ?: it.toDouble() }
        JsonReader.Token.BOOLEAN -> nextBoolean()
        JsonReader.Token.NULL -> nextNull<Any>()
        else -> nextString()
    }
}
