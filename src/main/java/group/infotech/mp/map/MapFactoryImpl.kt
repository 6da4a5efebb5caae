/*
 * Builds Mapbox map views for the activity and loads a style JSON into each one, reading it once
 * from mapManager's external style and caching it. StyleCleaner is a logout step that emits into a
 * replaying shared flow. The init block collects that flow and clears the cache, so the next view
 * reads the style again.
 */
package group.infotech.mp.map

import android.app.Activity
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ResourceOptionsManager
import com.mapbox.maps.plugin.Plugin
import group.infotech.mp.login.LogoutStep
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

class MapFactoryImpl @Inject constructor(
    private val scope: CoroutineScope,
    private val act: Activity,
    private val mapManager: MapManagerImpl,
    private val styleCleaner: StyleCleaner
) : MapFactory {
    /**
     * Each onLogout emits into logouts. Because replay is Int.MAX_VALUE, a collector that starts
     * after a logout still receives that earlier event.
     */
    class StyleCleaner : LogoutStep {
        val logouts = MutableSharedFlow<Unit>(
            replay = Int.MAX_VALUE
        )

        override fun onLogout() {
            logouts.tryEmit(Unit)
        }
    }

    init {
        // Drop the cached style whenever the user logs out
        scope.launch {
            // This collection runs inside scope and ends only when scope is cancelled.
            styleCleaner.logouts.collect { style = null }
        }
    }

    private val log = LoggerFactory.getLogger(MapFactoryImpl::class.java)

    private var style: String? = null

    override fun getDefaultMapInitOptions() = initOptions

    /**
     * Built on the first call to getDefaultMapInitOptions. With LazyThreadSafetyMode.NONE there is
     * no locking, so that first access has to come from a single thread. styleUri is null because
     * createMapView loads the style as JSON instead.
     */
    private val initOptions by lazy(LazyThreadSafetyMode.NONE) {
        MapInitOptions(
            context = act,
            resourceOptions = ResourceOptionsManager.getDefault(act, "").resourceOptions,
            plugins = listOf(
                Plugin.Mapbox(
                    "MAPBOX_CAMERA_PLUGIN_ID"
                ),
                Plugin.Mapbox(
                    "MAPBOX_GESTURES_PLUGIN_ID"
                )
            ),
            styleUri = null
        )
    }

    /**
     * mapManager.initialize() runs before each view is built. The style is read on
     * Dispatchers.Default and then applied in scope. Any failure is logged rather than thrown,
     * including a null external style reaching the !! operator.
     */
    override fun createMapView(options: MapInitOptions): MapView {
        mapManager.initialize()

        return MapView(act, options).apply {
            scope.launch {
                runCatching {
                    withContext(Dispatchers.Default) { getStyle() }
                }.onSuccess {
                    mapboxMap.loadStyleJson(it)
                }.onFailure {
                    log.error("failed to load style", it)
                }
            }
        }
    }

    /**
     * Returns the cached text when one is present. Otherwise it reads the external style and
     * caches it, and it throws if getExternalStyle returns null.
     */
    fun getStyle(): String {
        if (style == null) {
            val text = mapManager.getExternalStyle()!!.readText()
            val uiMode = act.resources.configuration.uiMode
            style = text
        }

        return style!!
    }
}
