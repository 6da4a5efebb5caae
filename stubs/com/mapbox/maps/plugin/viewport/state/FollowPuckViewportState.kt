// Stand-in for com.mapbox.maps.plugin.viewport.state.FollowPuckViewportState (Mapbox Maps SDK v10, not served):
// while it updates the camera, each puck update moves the camera onto the puck.
package com.mapbox.maps.plugin.viewport.state

import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions

class FollowPuckViewportState internal constructor(
    val options: FollowPuckViewportStateOptions,
    private val follow: () -> Unit,
) {
    internal var puckListeners: MutableList<() -> Unit> = ArrayList()

    fun startUpdatingCamera() {
        if (follow !in puckListeners) puckListeners.add(follow)
        follow()
    }

    fun stopUpdatingCamera() {
        puckListeners.remove(follow)
    }
}
