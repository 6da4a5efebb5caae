/*
 * Completion-style callback that stops the follow-puck viewport state from updating the camera. It
 * does this for a null and a non-null Throwable alike.
 */
package group.infotech.mp.map

import com.mapbox.maps.plugin.viewport.state.FollowPuckViewportState

internal class MapLocationControllerImplSyncStateClosure2(
    private val followPuckViewportState: FollowPuckViewportState
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        followPuckViewportState.stopUpdatingCamera()
    }
}
