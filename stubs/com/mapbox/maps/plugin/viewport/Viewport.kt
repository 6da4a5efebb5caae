// Stand-in for com.mapbox.maps.plugin.viewport (Mapbox Maps SDK v10, not served): the viewport plugin of a map view.
// A follow-puck state, while it updates the camera, centres it on the location component's puck with its options'
// zoom, pitch, padding and bearing (constant, or the puck's); a transition to a state ends at once, and the status is
// that state until idle.
package com.mapbox.maps.plugin.viewport

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.viewport.data.DefaultViewportTransitionOptions
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateBearing
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import com.mapbox.maps.plugin.viewport.state.FollowPuckViewportState
import java.util.WeakHashMap

fun interface CompletionListener {
    fun onComplete(isFinished: Boolean)
}

class DefaultViewportTransition internal constructor(val options: DefaultViewportTransitionOptions)

sealed class ViewportStatus {
    object Idle : ViewportStatus()
    data class State(val state: FollowPuckViewportState) : ViewportStatus()
}

class ViewportPlugin internal constructor(private val view: MapView) {
    private var state: FollowPuckViewportState? = null

    val status: ViewportStatus
        get() = state?.let { ViewportStatus.State(it) } ?: ViewportStatus.Idle

    fun makeFollowPuckViewportState(options: FollowPuckViewportStateOptions) = FollowPuckViewportState(options) {
        val location = view.location
        val puck = location.puck ?: return@FollowPuckViewportState
        view.getMapboxMap().setCamera(
            CameraOptions.Builder().center(puck).zoom(options.zoom).pitch(options.pitch).padding(options.padding)
                .bearing(when (val bearing = options.bearing) {
                    is FollowPuckViewportStateBearing.Constant -> bearing.bearing
                    else -> location.puckBearing
                }).build()
        )
    }.also { it.puckListeners = view.location.puckListeners }

    fun makeDefaultViewportTransition(options: DefaultViewportTransitionOptions) = DefaultViewportTransition(options)

    /**
     * The transition's options are ignored here; the SDK animates with them.
     */
    fun transitionTo(target: FollowPuckViewportState, transition: DefaultViewportTransition, completionListener: CompletionListener?) {
        idle()
        state = target
        target.startUpdatingCamera()
        completionListener?.onComplete(true)
    }

    fun idle() {
        state?.stopUpdatingCamera()
        state = null
    }
}

private val plugins = WeakHashMap<MapView, ViewportPlugin>()

val MapView.viewport: ViewportPlugin
    get() = plugins.getOrPut(this) { ViewportPlugin(this) }
