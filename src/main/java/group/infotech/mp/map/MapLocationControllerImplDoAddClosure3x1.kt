/*
 * Suspending step run for one location state: it starts a listener on the controller's idle
 * events, then brings the map in line with that state, either directly or, when a previous mode is
 * recorded, after halting the viewport.
 */
package group.infotech.mp.map

import androidx.compose.runtime.MutableState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.viewport.viewport
import group.infotech.mp.design.ui.Enabled
import group.infotech.mp.design.ui.Following
import group.infotech.mp.design.ui.Navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MapLocationControllerImplDoAddClosure3x1(
    val state : MapLocationControllerImpl.State,
    val mapView : MapView,
    private val impl : MapLocationControllerImpl,
    private val padding : MutableState<EdgeInsets>,
    val setState : (MapLocationControllerImpl.State) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope : CoroutineScope) {
        // Each idle event drops following/navigation back to the plain enabled state
        scope.launch {
            // state is fixed at construction, so every event tests the same mode and writes the
            // same value.
            for (ignore in impl.idleEvents) when (state.state) {
                Following, Navigation -> setState(MapLocationControllerImpl.State(Enabled, state.state))
                else -> Unit
            }
        }.run {
            when(state.fromState) {
                // With no previous mode recorded, the animation is synced first and then the
                // state, both from the padding current at this point.
                null -> {
                    impl.syncAnimation(state, padding.value, mapView)
                    impl.syncState(state, padding.value, mapView)
                }
                else -> {
                    // idle() stops any running viewport state or transition before syncAnimation
                    // runs.
                    mapView.viewport.idle()
                    impl.syncAnimation(state, padding.value, mapView)
                    // Only the mode is passed, so the recorded previous mode is not carried into
                    // the new state.
                    setState(MapLocationControllerImpl.State(state.state))
                }
            }
        }
    }
}
