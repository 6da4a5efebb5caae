/*
 * Turns map-layer configuration elements into Mapbox sources, layers, images and click listeners,
 * and keeps them on a map for as long as the calling coroutine runs. addLayers merges the elements
 * and splits their sources into static ones and query-driven GeoJSON ones. It resolves icons
 * through a shared cache and hands everything to submitStateChange as one Update. Each
 * query-driven source then gets its features pushed as SourceDataUpdate changes whenever its query
 * reports updates. Click listeners from registerClickListeners travel inside those Updates as add
 * and remove actions, and the click handlers run a configured screen function with either the
 * clicked point or the clicked feature's properties.
 */
package group.infotech.mp.map

import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.GeoJSONSourceData
import com.mapbox.maps.Image
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapLongClickListener
import group.infotech.mp.config.element.Element
import group.infotech.mp.config.element.ElementCollection
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.config.screen.Graphics
import group.infotech.mp.config.screen.Queries
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.context.mpContextOf
import group.infotech.mp.context.toMpContext
import group.infotech.mp.config.query.executeQuery
import group.infotech.mp.map.geojson.GeoJSONDatarowParser
import group.infotech.mp.screen.ScreenStateManager
import group.infotech.mp.ui.UiCoroutineScope
import group.infotech.mp.ui.UiErrorReporter
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.suspendCoroutine

/**
 * submitStateChange and the other GlobalMap and MapFactory members are forwarded by delegation to
 * the globalMap and factory arguments.
 */
class MapsImpl(
    val screenScope: UiCoroutineScope,
    val queryManager: QueryManager,
    val queriesImpl: Queries,
    val screens: Screens,
    val graphics: Graphics,
    val screenStateManager: ScreenStateManager,
    val globalMap: GlobalMap,
    val geojsonDatarowParser: GeoJSONDatarowParser,
    val uiErrorReporter: UiErrorReporter,
    factory: MapFactory
) : Maps, GlobalMap by globalMap, MapFactory by factory {
    val log: Logger = LoggerFactory.getLogger(MapsImpl::class.java)

    /**
     * Decoded icons are keyed only by image id and kept for the life of this object, so every
     * later addLayers call reuses the first Image made for an id, even if its element names a
     * different bitmap under that id.
     */
    private val imageCache = ConcurrentHashMap<String, Image>()

    override suspend fun addLayers(map: MapboxMap, element: Element) {
        // A single element is treated as a one-item list; any element that is not a
        // MapLayerElement aborts the whole call before anything reaches the map.
        val elements = (element as? ElementCollection)?.elements ?: listOf(element)
        elements.forEach {
            if (it !is MapLayerElement) throw IllegalStateException("expected map-layer")
        }
        // Sources are joined as maps, so a later element's source with the same key replaces an
        // earlier one; layers and clicks keep every entry in order; images drop exact duplicates.
        // reduce throws on an empty list, so an ElementCollection with no elements fails here.
        @Suppress("UNCHECKED_CAST")
        val combinedElement = (elements as Iterable<MapLayerElement>)
            .reduce { combined, current ->
                MapLayerElement(
                    sources = combined.sources + current.sources,
                    layers = combined.layers.orEmpty() + current.layers.orEmpty(),
                    clicks = combined.clicks.orEmpty() + current.clicks.orEmpty(),
                    images = (combined.images.orEmpty() + current.images.orEmpty()).distinct()
                )
            }

        val sources = HashMap<String, Value>()
        val layers = ArrayList<Value>()
        val images = HashMap<String, Pair<Image, Boolean>>()

        // For example, a geojson source "pins" with data "stores" is stored with placeholder data
        // and yields pins -> ("stores", that query), while data starting with http, or inline data
        // whose text begins with {, is kept exactly as given.
        val dynamicGeoJsonSources = combinedElement.sources
            .mapNotNull {
                @Suppress("UNCHECKED_CAST")
                val contents = it.value.contents as HashMap<String, Value>
                val data = contents["data"]
                val dataString = data?.contents?.toString()
                val type = contents["type"]?.contents?.toString()
                if (type == "geojson" && dataString != null && !dataString.startsWith("http") && !dataString.startsWith("{")) {
                    // query-based GeoJSON source: starts with placeholder data, features are pushed later
                    sources[it.key] = Value(HashMap(contents + ("data" to MapMergingStateChanger.NOOP_SOURCE_DATA)))
                    Pair(it.key, dataString)
                } else {
                    // it is not our query-based GeoJSON source, but must be added
                    sources[it.key] = it.value
                    null
                }
            }.associate {
                // The value pairs the query name, later passed as the code parameter, with the
                // query object looked up by that name.
                it.first to (it.second to queryManager.getQuery(it.second))
            }
        layers.addAll(combinedElement.layers.orEmpty())
        images.putAll(combinedElement.actualImages.associate {
            val id = it.id
            val image = it.image
            val raw = it.sdf
            val sdf = raw ?: false
            // A missing sdf flag counts as false. The !! makes a null bitmap throw, and since
            // computeIfAbsent stores nothing when its function throws, that id is tried again on
            // the next call.
            id to (imageCache.computeIfAbsent(id) { graphics.iconBitmapOrNull(image, null)!!.bitmapToMapboxImage() } to sdf)
        })

        val clickListeners = registerClickListeners(map, combinedElement.clicks.orEmpty())
        // coroutineScope returns only after every launched collector ends, and awaitCancellation
        // never returns normally, so addLayers holds the layers on the map until the caller
        // cancels it.
        coroutineScope {
            dynamicGeoJsonSources.forEach { (sourceId, namedQuery) ->
                val query = namedQuery.second
                // Input and state are read at each run, so every refresh uses the current screen
                // state rather than the state when addLayers began.
                val executeQueryForGeoJson = {
                    geojsonDatarowParser.toFeatures(queryManager.executeQuery(query, screenStateManager.inputAndState.toMpContext(), mapOf("code" to namedQuery.first)))
                }
                // A failed query run is reported and skipped, so the source keeps its last
                // features; a flow that ends without any value still sets an empty feature list.
                launch {
                    // re-run the query on every change and push its features into the map source
                    val geojsonDataChanges = queriesImpl.queryUpdates(query, true)
                        .mapNotNull { runCatching { executeQueryForGeoJson() }.onFailure { uiErrorReporter.reportError(it) }.getOrNull() }
                        .catch { uiErrorReporter.reportError(it) }
                        .onEmpty { emit(emptyList<Feature>()) }
                    geojsonDataChanges.collect {
                        submitStateChange(MapStateChange.SourceDataUpdate(sourceId, GeoJSONSourceData.valueOf(it)))
                    }
                }
            }
            // the click listeners are registered once the layers are on the map, and unregistered with them
            submitStateChange(MapStateChange.Update(false, sources, layers, images, clickListeners.first))
            // On cancellation the finally submits the same sources, layers and images with the
            // flag set to true and the remove action, while the collectors launched above are
            // cancelled with the scope.
            try {
                awaitCancellation()
            } finally {
                submitStateChange(MapStateChange.Update(true, sources, layers, images, clickListeners.second))
            }
        }
    }

    /**
     * Nothing is attached until the first returned action is invoked. One listener is made per
     * click type and serves every click of that type: two click entries and one longpress entry
     * give one OnMapClickListener handling both, plus one OnMapLongClickListener. Other types get
     * no listener.
     */
    fun registerClickListeners(map: MapboxMap, clicks: List<MapLayerElement.Click>): Pair<() -> Unit, () -> Unit> {
        // Handling moves onto screenScope so the gesture callback returns at once, and each
        // gesture gets its own mutable copy of the click list.
        val processClicks: (Point, List<MapLayerElement.Click>) -> Unit = { p, l ->
            screenScope.launchSafe {
                mapsImplProcessClicks(p, l.toMutableList())
            }
        }

        val addListeners = ArrayList<() -> Unit>()
        val removeListeners = ArrayList<() -> Unit>()
        clicks.groupBy { it.type }
            .filter { it.value.isNotEmpty() }
            .map { (type, typeClicks) ->
                when (type) {
                    MapLayerElement.Click.Type.click -> {
                        // returning false lets other listeners see the gesture as well
                        val listener = OnMapClickListener { point ->
                            processClicks(point, typeClicks)
                            false
                        }
                        // The remove action captures the same listener object as the add action,
                        // so removal finds the listener that was added.
                        addListeners.add { map.addOnMapClickListener(listener) }
                        removeListeners.add { map.removeOnMapClickListener(listener) }
                    }
                    MapLayerElement.Click.Type.longpress -> {
                        val listener = OnMapLongClickListener { point ->
                            processClicks(point, typeClicks)
                            false
                        }
                        addListeners.add { map.addOnMapLongClickListener(listener) }
                        removeListeners.add { map.removeOnMapLongClickListener(listener) }
                    }
                    else -> {}
                }
            }

        return { addListeners.forEach { it() } } to { removeListeners.forEach { it() } }
    }

    /**
     * The click's screen function receives the clicked coordinate as a point value holding its
     * JSON text from mapboxGson.
     */
    suspend fun processMapClick(point: Point, click: MapLayerElement.Click) {
        screens.function(click.function).executeAsync(mpContextOf("point" to mapboxGson.toJson(point)))
    }

    // Fires with the properties of the top feature of the click's layers rendered at the point; false when there is none.
    suspend fun processLayerClick(point: Point, click: MapLayerElement.Click): Boolean {
        // The callback query is wrapped so this function suspends until
        // MapsImplClickedFeatureCallback resumes it; the point is converted to screen pixels and
        // only the click's layers, matched by its filter, are searched.
        val features = suspendCoroutine { continuation ->
            mapboxMap.queryRenderedFeatures(
                RenderedQueryGeometry(mapboxMap.pixelForCoordinate(point)),
                RenderedQueryOptions(click.layers, click.filter),
                MapsImplClickedFeatureCallback(continuation)
            )
        }.orThrow
        val feature = features.firstOrNull()?.queriedFeature?.feature ?: return false
        // A null feature context becomes an empty one, so the function still runs, just without
        // feature properties.
        @Suppress("UNCHECKED_CAST")
        screens.function(click.function).executeAsync((clickedFeatureContext(feature) as Map<String, Any?>?).orEmpty().toMpContext())
        return true
    }
}
