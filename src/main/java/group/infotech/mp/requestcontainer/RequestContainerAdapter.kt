/*
 * Reads and writes RequestContainer with Moshi, through a generic adapter for Any. Reading decodes
 * the raw value and passes it to RequestContainer.formJson. Writing reverses that mapping: a
 * request payload is written bare, and chain and aggregate payloads are wrapped in a one-key
 * object. The Factory serves this adapter only for RequestContainer and wraps it with nullSafe,
 * which handles null values before they reach fromJson or toJson.
 */
package group.infotech.mp.requestcontainer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import group.infotech.mp.config.ConfigType

import java.lang.reflect.Type

class RequestContainerAdapter(private val dynamicAdapter: JsonAdapter<Any>) :
    JsonAdapter<RequestContainer>() {
    override fun fromJson(reader: JsonReader): RequestContainer {
        val container = dynamicAdapter.fromJson(reader)  //сначала читаем сырое значение 

        return RequestContainer.formJson(container)
    }

    override fun toJson(writer: JsonWriter, value: RequestContainer?) {
        // The non-null assertion depends on the nullSafe wrapper added in Factory. Calling this
        // adapter directly with null throws.
        val requestContainer = value!!
        // The type may be a ConfigType or text naming one of its constants. valueOf throws
        // IllegalArgumentException for any other name.
        val containerType = (requestContainer.type as? ConfigType)
                            ?: ConfigType.valueOf(requestContainer.type.toString())

        when (containerType) {
            ConfigType.request -> dynamicAdapter.toJson(writer, requestContainer.code)

            ConfigType.requestchain -> {
                writer.beginObject()
                writer.name("chain")
                dynamicAdapter.toJson(writer, requestContainer.code)
                writer.endObject()
            }
            ConfigType.requestaggregate -> {
                writer.beginObject()
                writer.name("aggregate")
                dynamicAdapter.toJson(writer, requestContainer.code)
                writer.endObject()
            }
            else -> {}
        }
    }

    class Factory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Returning null lets Moshi try other factories for every other type.
            if (type != RequestContainer::class.java) return null

            val dynamicAdapter = moshi.adapter(Any::class.java) //получим адаптер для всего
            return RequestContainerAdapter(dynamicAdapter).nullSafe()

        }

    }
}
