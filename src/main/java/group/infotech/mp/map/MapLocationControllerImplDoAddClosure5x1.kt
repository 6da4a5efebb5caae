/*
 * Holds one callback for the map location controller, whose outcome depends on the state captured
 * when it was built. In Navigation it replaces the state with State(Following, Navigation). In any
 * other state it starts a coroutine that runs a nested closure with the controller, the map and
 * the padding.
 */
package group.infotech.mp.map

import androidx.compose.runtime.MutableState
import com.mapbox.maps.MapboxMap
import group.infotech.mp.design.ui.Following
import group.infotech.mp.design.ui.Navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Leaves navigation for following; otherwise launches the camera update with the current padding
internal class MapLocationControllerImplDoAddClosure5x1(
    private val state: MapLocationControllerImpl.State,
    private val setState: (MapLocationControllerImpl.State) -> Unit,
    private val scope: CoroutineScope,
    private val impl: MapLocationControllerImpl,
    private val map: MapboxMap,
    private val padding: MutableState<Padding>
) : () -> Unit {
    override fun invoke() {
        // state is a val fixed at construction, so this check sees the state when the closure was
        // created, not when it runs.
        if (state.state is Navigation) {
            setState(MapLocationControllerImpl.State(Following, Navigation))
        } else {
            // The padding is passed as the MutableState holder, not as a copied Padding value.
            scope.launch(block = MapLocationControllerImplDoAddClosure5x1x1(impl, map, padding))
        }
    }
}
