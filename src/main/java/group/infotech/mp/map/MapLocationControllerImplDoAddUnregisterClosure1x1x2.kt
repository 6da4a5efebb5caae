/*
 * Unregister callback that writes State(Enabled) straight into locationState whenever the mode is
 * Following or Navigation, whatever previous mode is recorded.
 */
package group.infotech.mp.map

import androidx.compose.runtime.MutableState
import group.infotech.mp.design.ui.Enabled
import group.infotech.mp.design.ui.Following
import group.infotech.mp.design.ui.Navigation

internal class MapLocationControllerImplDoAddUnregisterClosure1x1x2(val locationState : MutableState<MapLocationControllerImpl.State>) : () -> Unit {
    override fun invoke() {
        // Writing the MutableState notifies Compose readers; other modes leave it unchanged.
        when(locationState.value.state) {
            is Following, is Navigation -> locationState.value = MapLocationControllerImpl.State(Enabled)
            else -> Unit
        }
    }
}
