/*
 * Converts data between plain Kotlin or JSON forms and Mapbox SDK types. A Gson tree is flattened
 * by unwrap into maps, lists and primitives, which toMapboxValue then turns recursively into a
 * Mapbox Value. asObject reads an object Value back as a map, and orThrow unwraps string-error
 * results by throwing.
 */
package group.infotech.mp.map

import android.graphics.Bitmap
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.GeometryAdapterFactory
import com.mapbox.geojson.gson.GeoJsonAdapterFactory
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.Image
import java.nio.ByteBuffer
import kotlin.math.pow
import kotlin.math.round

/**
 * Created on first use, with both GeoJSON adapter factories registered so that geometries and
 * features can be read and written.
 */
internal val mapboxGson: Gson by lazy {
    GsonBuilder()
        .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
        .registerTypeAdapterFactory(GeometryAdapterFactory.create())
        .create()
}

internal val <T> Expected<String, T>.orThrow: T
    get() {
        if (isValue) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        } else {
            // The error string becomes the exception message.
            throw RuntimeException(error)
        }
    }

@JvmName("getOrThrowValue")
fun <T> Expected<String, T>.getOrThrow(): T = orThrow

internal fun CoordinateBounds.toBbox(precision: Int): List<Double> {
    // A precision outside 0..15 skips rounding and returns the raw coordinates in west, south,
    // east, north order.
    if (precision < 0 || precision >= 16) {
        return listOf(
            this.southwest.longitude(),
            this.southwest.latitude(),
            this.northeast.longitude(),
            this.northeast.latitude(),
        )
    }
    // For example, precision 2 gives an accuracy of 100, so longitude 12.3456 becomes
    // round(1234.56) / 100 = 12.35.
    val accuracy = 10.0.pow(precision.toDouble())
    return listOf(
        round(this.southwest.longitude() * accuracy) / accuracy,
        round(this.southwest.latitude() * accuracy) / accuracy,
        round(this.northeast.longitude() * accuracy) / accuracy,
        round(this.northeast.latitude() * accuracy) / accuracy,
    )
}

internal fun Bitmap.bitmapToMapboxImage(): Image {
    val buffer = ByteBuffer.allocate(byteCount)
    // Raw pixels are copied in the bitmap's own format, with no conversion.
    copyPixelsToBuffer(buffer)
    return Image(width, height, buffer.array())
}

/**
 * Only String, Long, Double, Boolean, lists and string-keyed maps are accepted, recursively, so an
 * Int or a Float throws.
 */
internal fun Any?.toMapboxValue(): Value = when (this) {
    null -> Value.nullValue()
    is String -> Value(this)
    is Long -> Value(this)
    is Double -> Value(this)
    is Boolean -> Value(this)
    is List<*> -> Value(map { it.toMapboxValue() })
    is Map<*, *> -> Value(HashMap<String, Value>().also { result ->
        for ((key, value) in this) result[key as String] = value.toMapboxValue()
    })
    else -> throw IllegalArgumentException("Unexpected json value '$this'")
}

/**
 * Throws ClassCastException when the Value does not hold a map.
 */
@Suppress("UNCHECKED_CAST")
internal fun Value.asObject(): Map<String, Value> = contents as Map<String, Value>

/**
 * JsonNull becomes null, arrays become lists and objects become maps, so the result fits the types
 * that toMapboxValue accepts.
 */
internal fun JsonElement?.unwrap(): Any? {
    return when (this) {
        is JsonNull -> null
        is JsonPrimitive -> when {
            isString -> asString
            isBoolean -> asBoolean
            // Whole numbers become Long, everything else stays Double
            isNumber -> asDouble.let { if (it % 1 == 0.0) it.toLong() else it }
            else -> TODO()
        }

        is JsonArray -> map { it.unwrap() }

        is JsonObject -> entrySet().associate {
            it.key to it.value.unwrap()
        }

        else -> TODO()
    }
}
