/*
 * Suspending step that writes a new state through setState based on the current location mode; the
 * scope argument is unused.
 */
package group.infotech.mp.map

import androidx.compose.runtime.MutableState
import group.infotech.mp.design.ui.Enabled
import group.infotech.mp.design.ui.Following
import group.infotech.mp.design.ui.Navigation
import kotlinx.coroutines.CoroutineScope

internal class MapLocationControllerImplDoAddClosure2x1(val locationState : MutableState<MapLocationControllerImpl.State>, val setState : (MapLocationControllerImpl.State) -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope : CoroutineScope) {
        // Both checks look at the state as it was on entry
        val value = locationState.value
        // Navigation is rewritten with Following as its second argument.
        if (value.state is Navigation) setState(MapLocationControllerImpl.State(Navigation, Following))
        // Following is rewritten with Enabled as its second argument; Enabled and any other mode
        // fall through with no write.
        if (value.state is Following) setState(MapLocationControllerImpl.State(Following, Enabled))
    }
}
