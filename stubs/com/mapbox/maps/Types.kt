// Stand-in for the value types of com.mapbox.maps (Mapbox Maps SDK v10, not served): EdgeInsets, Image, Size,
// ScreenCoordinate, CoordinateBounds, CameraOptions, CameraState, CameraBoundsOptions, GeoJSONSourceData,
// MapInitOptions, ResourceOptionsManager and the rendered-feature query types, with the members the app calls.
package com.mapbox.maps

import android.content.Context
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.Plugin

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

/** Premultiplied RGBA pixels. */
class Image(val width: Int, val height: Int, val data: ByteArray)

data class Size(val width: Float, val height: Float)

data class ScreenCoordinate(val x: Double, val y: Double)

class CoordinateBounds(val southwest: Point, val northeast: Point) {
    fun extend(point: Point): CoordinateBounds = CoordinateBounds(
        Point.fromLngLat(minOf(southwest.longitude(), point.longitude()), minOf(southwest.latitude(), point.latitude())),
        Point.fromLngLat(maxOf(northeast.longitude(), point.longitude()), maxOf(northeast.latitude(), point.latitude())),
    )

    companion object {
        @JvmStatic
        fun hull(a: Point, b: Point): CoordinateBounds = CoordinateBounds(a, a).extend(b)
    }
}

class CameraOptions(
    val center: Point?,
    val padding: EdgeInsets?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?,
) {
    fun toBuilder(): Builder = Builder().center(center).padding(padding).zoom(zoom).bearing(bearing).pitch(pitch)

    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = CameraOptions(center, padding, zoom, bearing, pitch)
    }
}

data class CameraState(val center: Point, val padding: EdgeInsets, val zoom: Double, val bearing: Double, val pitch: Double)

fun CameraState.toCameraOptions(): CameraOptions = CameraOptions(center, padding, zoom, bearing, pitch)

class CameraBoundsOptions(val bounds: CoordinateBounds?, val minZoom: Double?, val maxZoom: Double?) {
    class Builder {
        private var bounds: CoordinateBounds? = null
        private var minZoom: Double? = null
        private var maxZoom: Double? = null

        fun bounds(bounds: CoordinateBounds?) = apply { this.bounds = bounds }
        fun minZoom(minZoom: Double?) = apply { this.minZoom = minZoom }
        fun maxZoom(maxZoom: Double?) = apply { this.maxZoom = maxZoom }
        fun build() = CameraBoundsOptions(bounds, minZoom, maxZoom)
    }
}

/** GeoJSON source data: a GeoJSON (or URL) string, or a list of features. */
class GeoJSONSourceData private constructor(private val contents: Any) {
    val isString: Boolean
        get() = contents is String

    val string: String
        get() = contents as String

    val isList: Boolean
        get() = contents is List<*>

    @Suppress("UNCHECKED_CAST")
    val list: List<Feature>
        get() = contents as List<Feature>

    companion object {
        @JvmStatic
        fun valueOf(value: String) = GeoJSONSourceData(value)

        @JvmStatic
        fun valueOf(value: List<Feature>) = GeoJSONSourceData(value)
    }
}

class ResourceOptions(val accessToken: String)

class ResourceOptionsManager(val resourceOptions: ResourceOptions) {
    companion object {
        /**
         * In this stub a null token gives an empty access token, unlike Mapbox, which then reads
         * the token from the app's resources.
         */
        @JvmStatic
        fun getDefault(context: Context, defaultToken: String?) = ResourceOptionsManager(ResourceOptions(defaultToken.orEmpty()))
    }
}

class MapInitOptions(
    val context: Context,
    val resourceOptions: ResourceOptions,
    val plugins: List<Plugin>,
    val styleUri: String?,
)

class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

/** Layers to query (null: all) and a filter expression, which the stand-in does not evaluate. */
class RenderedQueryOptions(val layerIds: List<String>?, val filter: Value?)

class QueriedFeature(val feature: Feature, val source: String)

class QueriedRenderedFeature(val queriedFeature: QueriedFeature, val layers: List<String>)

fun interface QueryFeaturesCallback {
    fun run(features: Expected<String, List<QueriedRenderedFeature>>)
}

class FeatureExtensionValue(val value: Value?, val featureCollection: List<Feature>?)

fun interface QueryFeatureExtensionCallback {
    fun run(extension: Expected<String, FeatureExtensionValue>)
}
