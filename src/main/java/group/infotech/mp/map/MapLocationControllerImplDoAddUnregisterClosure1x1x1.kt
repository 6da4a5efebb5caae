/*
 * Unregister callback that returns a Following or Navigation state to plain Enabled, but only when
 * no previous mode is recorded; otherwise it does nothing.
 */
package group.infotech.mp.map

import androidx.compose.runtime.MutableState
import group.infotech.mp.design.ui.Enabled
import group.infotech.mp.design.ui.Following
import group.infotech.mp.design.ui.Navigation

internal class MapLocationControllerImplDoAddUnregisterClosure1x1x1(val locationState : MutableState<MapLocationControllerImpl.State>, val setState : (MapLocationControllerImpl.State) -> Unit) : () -> Unit {
    override fun invoke() {
        // The state is read once here, and the write goes through setState rather than
        // locationState.
        val value = locationState.value
        if (value.fromState == null) when {
            value.state is Navigation || value.state is Following -> setState(MapLocationControllerImpl.State(Enabled))
                else -> Unit
        }
        else Unit
    }
}
