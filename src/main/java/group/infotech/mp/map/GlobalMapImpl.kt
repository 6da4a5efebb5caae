package group.infotech.mp.map

import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.screen.router.tablet.TabletNavigation
import group.infotech.mp.ui.UiCoroutineScope

/**
 * The one map of the activity, under all screens: made on first use with the map factory's default options, with the
 * location widget added and the app's map initializers run on it. Screens' layer changes are merged into its style.
 * The tablet navigation panel covers its left side: that width is the map's padding.
 */
class GlobalMapImpl(
    val mapLocationController: MapLocationController,
    val mapFactory: MapFactory,
    val initializers: Set<GlobalMapInitializer>,
    val otherInitializers: Set<Any>,
    mapMergingStateChangerFactory: MapMergingStateChanger.Factory,
    val scope: UiCoroutineScope,
    val keyValueStorage: KeyValueStorage,
) : GlobalMap, TabletNavigation {
    private val paddingState = mutableStateOf(EdgeInsets(0.0, 0.0, 0.0, 0.0))

    override val mapView: MapView by lazy {
        mapFactory.createMapView(mapFactory.defaultMapInitOptions).also { view ->
            mapLocationController.addToMap(view, paddingState)
            scope.launchSafe { initializers.forEach { it.initializeMap(view.getMapboxMap()) } }
        }
    }

    override val mapboxMap: MapboxMap
        get() = mapView.getMapboxMap()

    override val padding: EdgeInsets
        get() = paddingState.value

    private val stateChanger by lazy { mapMergingStateChangerFactory.create(scope, mapboxMap) }

    override fun submitStateChange(change: MapStateChange) = stateChanger.submitStateChange(change)

    override fun visibleBbox(marginPixels: Int): List<Double> =
        GlobalMapImplKt.currentVisibleCoordinateBoundsWithLeftPadding(mapboxMap, padding.left).toBbox(marginPixels)

    override suspend fun getGlobalView(): ViewGroup = mapView

    override fun onNavigationPaddingChanged(padding: Int) {
        paddingState.value = EdgeInsets(0.0, padding.toDouble(), 0.0, 0.0)
    }
}
