// Stand-in for com.mapbox.maps.MapboxMap (Mapbox Maps SDK v10, not served; its renderer is not rebuilt). It keeps the
// style, the camera and its bounds, fires the camera, idle and gesture listeners the app registers, converts between
// coordinates and the view's pixels with plain Web Mercator (512 px tiles, north up) for the view's size and the
// camera's centre, zoom and padding, and answers queryRenderedFeatures from the GeoJSON its sources were given.
package com.mapbox.maps

import android.view.MotionEvent
import android.view.View
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardGestureDetector
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sinh
import kotlin.math.tan

class MapboxMap internal constructor(private val view: View) {
    var style: Style? = null
        private set
    private val styleCallbacks = ArrayList<(Style) -> Unit>()

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
        private set
    private var bounds = CameraBoundsOptions(null, null, null)

    private val cameraChangeListeners = CopyOnWriteArrayList<OnCameraChangeListener>()
    private val idleListeners = CopyOnWriteArrayList<(MapIdleEventData) -> Unit>()
    internal val clickListeners = CopyOnWriteArrayList<OnMapClickListener>()
    internal val longClickListeners = CopyOnWriteArrayList<OnMapLongClickListener>()
    internal val moveListeners = CopyOnWriteArrayList<OnMoveListener>()
    internal val cameraAnimations = CameraAnimationsPlugin(this)
    private val gesturesSettings = GesturesPlugin()

    val size: Size
        get() = Size(view.width.toFloat(), view.height.toFloat())

    fun loadStyleJson(styleJson: String) {
        val loaded = Style(styleJson)
        style = loaded
        // Callbacks run synchronously inside loadStyleJson; the Mapbox SDK loads a style
        // asynchronously and reports it later.
        styleCallbacks.toList().also { styleCallbacks.clear() }.forEach { it(loaded) }
    }

    fun getStyle(onStyleLoaded: (Style) -> Unit) {
        style?.let(onStyleLoaded) ?: styleCallbacks.add(onStyleLoaded)
    }

    fun setBounds(options: CameraBoundsOptions): Expected<String, Unit> {
        bounds = options
        setCamera(CameraOptions.Builder().build())
        return Expected(null, Unit)
    }

    fun setCamera(options: CameraOptions) {
        val before = cameraState
        // Only the bounds' zoom limits apply here, defaulting to 0 and 22; the SDK also holds the
        // camera to the bounds' other limits.
        val zoom = (options.zoom ?: before.zoom).coerceIn(bounds.minZoom ?: 0.0, bounds.maxZoom ?: 22.0)
        cameraState = CameraState(
            options.center ?: before.center, options.padding ?: before.padding, zoom,
            options.bearing ?: before.bearing, options.pitch ?: before.pitch,
        )
        if (cameraState != before) cameraChangeListeners.forEach { it.onCameraChanged() }
        // Idle listeners are called synchronously after every setCamera, even when nothing
        // changed. In the SDK the idle event comes later, once the map has finished rendering.
        idleListeners.forEach { it(MapIdleEventData(System.currentTimeMillis())) }
    }

    fun cameraForGeometry(geometry: Geometry, padding: EdgeInsets, bearing: Double?, pitch: Double?): CameraOptions {
        val points = points(geometry)
        val xs = points.map { projX(it.longitude()) }
        val ys = points.map { projY(it.latitude()) }
        val dx = xs.max() - xs.min()
        val dy = ys.max() - ys.min()
        val width = size.width - padding.left - padding.right
        val height = size.height - padding.top - padding.bottom
        // Bearing and pitch are passed through but not used in the fit, whereas the SDK fits the
        // geometry for the given bearing and pitch.
        val zoom = if (dx == 0.0 && dy == 0.0 || width <= 0 || height <= 0) cameraState.zoom
        else log2(min(if (dx > 0) width / (dx * TILE) else Double.MAX_VALUE, if (dy > 0) height / (dy * TILE) else Double.MAX_VALUE))
        return CameraOptions(unproject((xs.max() + xs.min()) / 2, (ys.max() + ys.min()) / 2), padding, zoom, bearing, pitch)
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val (cx, cy) = centerPixel()
        // The camera's pitch is ignored here too, whereas the SDK projects through the tilted
        // camera.
        val world = TILE * Math.pow(2.0, cameraState.zoom)
        val center = cameraState.center
        return ScreenCoordinate(
            cx + (projX(coordinate.longitude()) - projX(center.longitude())) * world,
            cy + (projY(coordinate.latitude()) - projY(center.latitude())) * world,
        )
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val (cx, cy) = centerPixel()
        val world = TILE * Math.pow(2.0, cameraState.zoom)
        val center = cameraState.center
        return unproject(projX(center.longitude()) + (pixel.x - cx) / world, projY(center.latitude()) + (pixel.y - cy) / world)
    }

    /** The features of the queried layers (all when none are named) whose geometry is drawn at the point, top layer first. */
    fun queryRenderedFeatures(geometry: RenderedQueryGeometry, options: RenderedQueryOptions, callback: QueryFeaturesCallback) {
        // The callback runs synchronously, whereas the SDK answers asynchronously. Hits use a
        // fixed 10 px radius around points and lines and ignore layer filters and visibility,
        // unlike the SDK, which tests the features as drawn.
        val style = style ?: return callback.run(Expected("Style is not loaded", null))
        val at = geometry.screenCoordinate
        val result = ArrayList<QueriedRenderedFeature>()
        for (layer in style.layers.asReversed()) {
            val properties = layer.contents as Map<*, *>
            val id = (properties["id"] as? com.mapbox.bindgen.Value)?.contents as? String ?: continue
            val source = (properties["source"] as? com.mapbox.bindgen.Value)?.contents as? String ?: continue
            if (options.layerIds != null && id !in options.layerIds) continue
            for (feature in style.features(source)) {
                val shape = feature.geometry() ?: continue
                if (hits(shape, at)) result.add(QueriedRenderedFeature(QueriedFeature(feature, source), listOf(id)))
            }
        }
        callback.run(Expected(null, result))
    }

    fun addOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraChangeListeners.add(listener)
    }

    fun removeOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraChangeListeners.remove(listener)
    }

    fun addOnMapIdleListener(listener: (MapIdleEventData) -> Unit) {
        idleListeners.add(listener)
    }

    fun removeOnMapIdleListener(listener: (MapIdleEventData) -> Unit) {
        idleListeners.remove(listener)
    }

    fun cameraAnimationsPlugin(block: CameraAnimationsPlugin.() -> Unit) {
        cameraAnimations.block()
    }

    fun gesturesPlugin(block: (GesturesPlugin) -> Unit) {
        block(gesturesSettings)
    }

    // Taps and long presses go to the click listeners (until one returns true); a double tap zooms in unless that is
    // turned off; a drag pans the camera unless a move listener consumes it.
    private val gestures by lazy {
        AndroidGesturesManager(view.context).apply {
            setStandardGestureListener(object : StandardGestureDetector.SimpleStandardOnGestureListener() {
                override fun onDown(e: MotionEvent) = true

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    val point = coordinateForPixel(ScreenCoordinate(e.x.toDouble(), e.y.toDouble()))
                    return clickListeners.any { it.onMapClick(point) }
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // A double tap adds one zoom level around the camera's centre without
                    // animation; the SDK zooms in on the tapped point with an animation.
                    if (gesturesSettings.doubleTapToZoomInEnabled) setCamera(CameraOptions.Builder().zoom(cameraState.zoom + 1).build())
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    val point = coordinateForPixel(ScreenCoordinate(e.x.toDouble(), e.y.toDouble()))
                    longClickListeners.any { it.onMapLongClick(point) }
                }
            })
            setMoveGestureListener(object : MoveGestureDetector.OnMoveGestureListener {
                override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
                    moveListeners.forEach { it.onMoveBegin(detector) }
                    return true
                }

                override fun onMove(detector: MoveGestureDetector, distanceX: Float, distanceY: Float): Boolean {
                    if (moveListeners.none { it.onMove(detector) }) {
                        val (cx, cy) = centerPixel()
                        setCamera(CameraOptions.Builder().center(coordinateForPixel(ScreenCoordinate(cx + distanceX, cy + distanceY))).build())
                    }
                    return true
                }

                override fun onMoveEnd(detector: MoveGestureDetector, velocityX: Float, velocityY: Float) {
                    moveListeners.forEach { it.onMoveEnd(detector) }
                }
            })
        }
    }

    fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event)

    private fun centerPixel(): Pair<Double, Double> {
        val padding = cameraState.padding
        return padding.left + (size.width - padding.left - padding.right) / 2 to padding.top + (size.height - padding.top - padding.bottom) / 2
    }

    private fun hits(geometry: Geometry, at: ScreenCoordinate): Boolean = when (geometry) {
        is Point -> near(listOf(geometry), at)
        is MultiPoint -> near(geometry.coordinates(), at)
        is LineString -> onLine(geometry.coordinates(), at)
        is MultiLineString -> geometry.coordinates().any { onLine(it, at) }
        is Polygon -> inPolygon(geometry.coordinates(), at)
        is MultiPolygon -> geometry.coordinates().any { inPolygon(it, at) }
        is GeometryCollection -> geometry.geometries().any { hits(it, at) }
        else -> false
    }

    private fun near(points: List<Point>, at: ScreenCoordinate) =
        points.any { pixelForCoordinate(it).let { p -> hypot(p.x - at.x, p.y - at.y) <= HIT_RADIUS } }

    private fun onLine(points: List<Point>, at: ScreenCoordinate) = points.map(::pixelForCoordinate).zipWithNext().any { (a, b) ->
        val length = (b.x - a.x) * (b.x - a.x) + (b.y - a.y) * (b.y - a.y)
        val t = if (length == 0.0) 0.0 else (((at.x - a.x) * (b.x - a.x) + (at.y - a.y) * (b.y - a.y)) / length).coerceIn(0.0, 1.0)
        hypot(a.x + t * (b.x - a.x) - at.x, a.y + t * (b.y - a.y) - at.y) <= HIT_RADIUS
    }

    // Even-odd rule over all rings, so holes are left out.
    private fun inPolygon(rings: List<List<Point>>, at: ScreenCoordinate) = rings.fold(false) { inside, ring ->
        ring.map(::pixelForCoordinate).zipWithNext().fold(inside) { acc, (a, b) ->
            if ((a.y > at.y) != (b.y > at.y) && at.x < (b.x - a.x) * (at.y - a.y) / (b.y - a.y) + a.x) !acc else acc
        }
    }

    private fun points(geometry: Geometry): List<Point> = when (geometry) {
        is Point -> listOf(geometry)
        is MultiPoint -> geometry.coordinates()
        is LineString -> geometry.coordinates()
        is MultiLineString -> geometry.coordinates().flatten()
        is Polygon -> geometry.coordinates().flatten()
        is MultiPolygon -> geometry.coordinates().flatten().flatten()
        is GeometryCollection -> geometry.geometries().flatMap(::points)
        else -> emptyList()
    }

    private companion object {
        const val TILE = 512.0
        const val HIT_RADIUS = 10.0

        fun projX(longitude: Double) = (longitude + 180) / 360

        fun projY(latitude: Double) = (1 - ln(tan(PI / 4 + latitude * PI / 360)) / PI) / 2

        fun unproject(x: Double, y: Double): Point = Point.fromLngLat(x * 360 - 180, atan(sinh(PI * (1 - 2 * y))) * 180 / PI)
    }
}
