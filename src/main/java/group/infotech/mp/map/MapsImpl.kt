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
import group.infotech.mp.map.geojson.GeoJSONDatarowParser
import group.infotech.mp.screen.ScreenStateManager
import group.infotech.mp.ui.UiCoroutineScope
import group.infotech.mp.ui.UiErrorReporter
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume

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

    private val imageCache = ConcurrentHashMap<String, Image>()

    override suspend fun addLayers(map: MapboxMap, element: Element) {
        val elements = (element as? ElementCollection)?.elements ?: listOf(element)
        elements.forEach {
            if (it !is MapLayerElement) throw IllegalStateException("expected map-layer")
        }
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

        val dynamicGeoJsonSources = combinedElement.sources
            .mapNotNull {
                @Suppress("UNCHECKED_CAST")
                val contents = it.value.contents as HashMap<String, Value>
                val data = contents["data"]
                val dataString = data?.contents?.toString()
                val type = contents["type"]?.toString()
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
                it.first to (it.second to queryManager.getQuery(it.second))
            }
        layers.addAll(combinedElement.layers.orEmpty())
        images.putAll(combinedElement.actualImages.associate {
            val id = it.id
            val image = it.image
            val raw = it.sdf
            val sdf = raw ?: false
            id to (imageCache.computeIfAbsent(id) { bitmapToMapboxImage(graphics.iconBitmapOrNull(image, null)) } to sdf)
        })

        val clickListeners = registerClickListeners(map, combinedElement.clicks.orEmpty())
        coroutineScope {
            dynamicGeoJsonSources.forEach { (sourceId, namedQuery) ->
                val query = namedQuery.second
                val executeQueryForGeoJson = { geojsonDatarowParser.parse(queriesImpl.execute(query)) }
                launch {
                    // re-run the query on every change and push its features into the map source
                    val geojsonDataChanges = query.notificationsAsFlow
                        .map { executeQueryForGeoJson() }
                        .catch { uiErrorReporter.reportError(it) }
                        .onEmpty { emit(emptyList<Feature>()) }
                    geojsonDataChanges.collect {
                        submitStateChange(MapStateChange.SourceDataUpdate(sourceId, GeoJSONSourceData.valueOf(it)))
                    }
                }
            }
            submitStateChange(MapStateChange.AddLayers(sources, layers, images))
            clickListeners.first()
            try {
                awaitCancellation()
            } finally {
                clickListeners.second()
            }
        }
    }

    fun registerClickListeners(map: MapboxMap, clicks: List<MapLayerElement.Click>): Pair<() -> Unit, () -> Unit> {
        val processClickImpl: suspend (Point, MapLayerElement.Click) -> Unit = { point, click ->
            screens.function(click.function).executeAsync(mpContextOf("point" to mapboxGson.toJson(point)))
        }
        val processLayerClick: suspend (Point, MapLayerElement.Click) -> Unit = { point, click ->
            // only fire when a feature of the click's layer is rendered at the point
            val hit = suspendCancellableCoroutine<Boolean> { continuation ->
                map.queryRenderedFeatures(
                    RenderedQueryGeometry(map.pixelForCoordinate(point)),
                    RenderedQueryOptions(listOfNotNull(click.layer), null)
                ) { result -> continuation.resume(!result.value.isNullOrEmpty()) }
            }
            if (hit) {
                screens.function(click.function).executeAsync(mpContextOf("point" to mapboxGson.toJson(point)))
            }
        }
        val processClicks: (Point, List<MapLayerElement.Click>) -> Unit = { p, l ->
            screenScope.launchSafe {
                l.forEach { click ->
                    if (click.layer == null) processClickImpl(p, click) else processLayerClick(p, click)
                }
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
}
