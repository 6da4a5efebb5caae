// Stand-in for com.mapbox.maps.Style (Mapbox Maps SDK v10, not served; its renderer is not rebuilt): keeps the style
// JSON it was loaded from and what the app adds to it (sources with their GeoJSON, layers with their properties,
// images), answering each call with an Expected as the SDK does: an error for an unknown or duplicate id.
package com.mapbox.maps

import android.graphics.Bitmap
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.gson.GeometryGeoJson
import java.nio.ByteBuffer

class Style internal constructor(val styleJSON: String) {
    private val styleSources = LinkedHashMap<String, Value>()
    private val sourceFeatures = HashMap<String, List<Feature>>()
    private val styleLayers = ArrayList<Value>()
    private val styleImages = HashMap<String, Image>()

    /**
     * This always reports true, unlike the SDK, where a style object turns invalid once the map is
     * destroyed or another style is loaded.
     */
    val isValid: Boolean
        get() = true

    val sources: Map<String, Value>
        get() = styleSources

    val layers: List<Value>
        get() = styleLayers

    val images: Map<String, Image>
        get() = styleImages

    fun addStyleSource(sourceId: String, properties: Value): Expected<String, Unit> {
        if (sourceId in styleSources) return error("Source $sourceId already exists")
        styleSources[sourceId] = properties
        sourceFeatures[sourceId] = features(properties.map()["data"]?.contents)
        return done()
    }

    fun setStyleSourceProperty(sourceId: String, property: String, value: Value): Expected<String, Unit> {
        val source = styleSources[sourceId] ?: return error("Source $sourceId is not in style")
        styleSources[sourceId] = Value(HashMap(source.map()).apply { put(property, value) })
        if (property == "data") sourceFeatures[sourceId] = features(value.contents)
        return done()
    }

    fun setStyleGeoJSONSourceData(sourceId: String, data: GeoJSONSourceData): Expected<String, Unit> {
        if (sourceId !in styleSources) return error("Source $sourceId is not in style")
        sourceFeatures[sourceId] = if (data.isList) data.list else features(data.string)
        return done()
    }

    fun removeStyleSource(sourceId: String): Expected<String, Unit> {
        if (sourceId !in styleSources) return error("Source $sourceId is not in style")
        if (styleLayers.any { it.map()["source"]?.contents == sourceId }) return error("Source $sourceId is in use")
        styleSources.remove(sourceId)
        sourceFeatures.remove(sourceId)
        return done()
    }

    /** [position] (a LayerPosition in the SDK) is not kept: layers are drawn in the order they were added. */
    fun addStyleLayer(properties: Value, position: Any?): Expected<String, Unit> {
        val id = properties.map()["id"]?.contents
        if (styleLayers.any { it.map()["id"]?.contents == id }) return error("Layer $id already exists")
        styleLayers.add(properties)
        return done()
    }

    fun setStyleLayerProperty(layerId: String, property: String, value: Value): Expected<String, Unit> {
        val index = styleLayers.indexOfFirst { it.map()["id"]?.contents == layerId }
        if (index < 0) return error("Layer $layerId is not in style")
        val layer = HashMap(styleLayers[index].map())
        // A property not already present under layout is written into paint, whereas the SDK
        // places each property in layout or paint according to the style specification and rejects
        // unknown names.
        val group = if ((layer["layout"]?.contents as? Map<*, *>)?.containsKey(property) == true) "layout" else "paint"
        layer[group] = Value(HashMap((layer[group]?.contents as? Map<String, Value>).orEmpty()).apply { put(property, value) })
        styleLayers[index] = Value(layer)
        return done()
    }

    fun removeStyleLayer(layerId: String): Expected<String, Unit> =
        if (styleLayers.removeIf { it.map()["id"]?.contents == layerId }) done() else error("Layer $layerId is not in style")

    /**
     * The sdf flag is ignored and not stored, unlike the SDK, which uses it to make the image a
     * signed distance field that icon colour properties can tint.
     */
    fun addImage(imageId: String, image: Image, sdf: Boolean): Expected<String, Unit> {
        styleImages[imageId] = image
        return done()
    }

    fun addImage(imageId: String, bitmap: Bitmap, sdf: Boolean): Expected<String, Unit> {
        val buffer = ByteBuffer.allocate(bitmap.byteCount)
        bitmap.copyPixelsToBuffer(buffer)
        return addImage(imageId, Image(bitmap.width, bitmap.height, buffer.array()), sdf)
    }

    fun removeStyleImage(imageId: String): Expected<String, Unit> =
        if (styleImages.remove(imageId) != null) done() else error("Image $imageId is not in style")

    internal fun features(sourceId: String): List<Feature> = sourceFeatures[sourceId].orEmpty()

    private fun done() = Expected<String, Unit>(null, Unit)

    private fun error(message: String) = Expected<String, Unit>(message, null)

    @Suppress("UNCHECKED_CAST")
    private fun Value.map(): Map<String, Value> = contents as Map<String, Value>

    // Inline GeoJSON (text or object) becomes features; a URL is not fetched.
    private fun features(data: Any?): List<Feature> {
        val json = when (data) {
            is String -> data.takeIf { it.trimStart().startsWith("{") } ?: return emptyList()
            is Map<*, *> -> Gson().toJson(plain(data))
            else -> return emptyList()
        }
        return when (JsonParser.parseString(json).asJsonObject["type"]?.asString) {
            "FeatureCollection" -> FeatureCollection.fromJson(json).features().orEmpty()
            "Feature" -> listOf(Feature.fromJson(json))
            else -> listOf(Feature.fromGeometry(GeometryGeoJson.fromJson(json)))
        }
    }

    private fun plain(value: Any?): Any? = when (value) {
        is Value -> plain(value.contents)
        is Map<*, *> -> value.mapValues { plain(it.value) }
        is List<*> -> value.map { plain(it) }
        else -> value
    }
}
