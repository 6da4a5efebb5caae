/*
 * Turns database rows into Mapbox GeoJSON features. toFeatures inspects the first row and the
 * first non-null geometry once to pick a converter and the property columns. It wraps that
 * converter so parse errors are logged, not thrown, then passes each row to toFeature, which drops
 * rows without geometry.
 */
package group.infotech.mp.map.geojson

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import group.infotech.android.sqlite.datarow.DataRow
import group.infotech.mp.map.mapboxGson
import org.slf4j.LoggerFactory

class GeoJSONDatarowParser {

    val log = LoggerFactory.getLogger(GeoJSONDatarowParser::class.java.simpleName)

    fun toFeatures(list: List<DataRow>): List<Feature> {
        if (list.isEmpty()) {
            return emptyList()
        }
        val values = list.first()
        // Property columns come from the first row only, and id is kept, so it is both the feature
        // id and a property. For columns [id, name, lng, lat] this gives [id, name].
        val properties = (values.columns.toList() - listOf("lng", "lat", "geometry"))
        val geometry = list.firstNotNullOfOrNull { it["geometry"] }
        // A lng column wins over any geometry column. Otherwise the type of the first non-null
        // geometry across all rows decides. If no row has one, the converter yields null and no
        // feature is produced.
        val convertor: (DataRow) -> Geometry? = when {
            "lng" in values.columns -> this::fromLngLat
            geometry is ByteArray -> this::fromJsonb
            geometry is String -> this::fromString
            // This throw happens outside the catching wrapper, so an unsupported type fails the
            // whole call.
            geometry != null -> {
                throw IllegalStateException("invalid type for geometry: geometry=$geometry")
            }

            else -> {
                { null }
            }
        }
        // Rows whose geometry fails to parse are logged and skipped.
        val catching: (DataRow) -> Geometry? = { v ->
            val r = runCatching { convertor(v) }
            r.exceptionOrNull()?.let { log.error("failed to parse geometry", it) }
            r.getOrNull()
        }
        val fields = properties.map { it to values.columns.indexOf(it) }
        return list.mapNotNull { toFeature(it, fields, catching) }
    }

    fun toFeature(
        values: DataRow,
        fields: List<Pair<String, Int>>,
        converter: (DataRow) -> Geometry?,
    ): Feature? {
        val geometry = converter(values) ?: return null
        val id = values["id"]?.toString()
        val properties = JsonObject().apply {
            for ((k, i) in fields) {
                val value = values[k]
                // Any other value, such as null or a ByteArray, becomes JSON null rather than
                // being left out.
                val jsonValue = when (value) {
                    is Number -> JsonPrimitive(value)
                    is Boolean -> JsonPrimitive(value)
                    is String -> JsonPrimitive(value)
                    else -> JsonNull.INSTANCE
                }
                add(k, jsonValue)
            }
        }
        return Feature.fromGeometry(geometry, properties, id)
    }

    /**
     * A missing or non-Double coordinate makes a cast throw, which the wrapper in toFeatures logs
     * as a skipped row.
     */
    fun fromLngLat(values: DataRow): Geometry = Point.fromLngLat(
        values["lng"] as Double,
        values["lat"] as Double,
    )

    fun fromJsonb(values: DataRow): Geometry {
        val data = values["geometry"] as? ByteArray ?: throw IllegalArgumentException("no geometry for row: row=$values")
        return JSONBGeoJSONParser.parse(data)
    }

    fun fromString(values: DataRow): Geometry {
        val data = values["geometry"] as? String ?: throw IllegalArgumentException("no geometry for row: row=$values")
        return mapboxGson.fromJson(data, Geometry::class.java)
    }
}
