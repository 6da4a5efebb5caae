// Stand-in for com.mapbox.maps.plugin.viewport.data (Mapbox Maps SDK v10, not served): the options of the viewport's
// follow-puck state and default transition.
package com.mapbox.maps.plugin.viewport.data

import com.mapbox.maps.EdgeInsets

sealed class FollowPuckViewportStateBearing {
    object SyncWithLocationPuck : FollowPuckViewportStateBearing()

    class Constant(val bearing: Double) : FollowPuckViewportStateBearing()
}

class FollowPuckViewportStateOptions(
    val bearing: FollowPuckViewportStateBearing?,
    val zoom: Double?,
    val pitch: Double?,
    val padding: EdgeInsets?,
) {
    class Builder {
        private var bearing: FollowPuckViewportStateBearing? = FollowPuckViewportStateBearing.SyncWithLocationPuck
        /**
         * Zoom, pitch and padding start as null here, whereas the SDK builder starts them at its
         * own fixed default values.
         */
        private var zoom: Double? = null
        private var pitch: Double? = null
        private var padding: EdgeInsets? = null

        fun bearing(bearing: FollowPuckViewportStateBearing?) = apply { this.bearing = bearing }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun build() = FollowPuckViewportStateOptions(bearing, zoom, pitch, padding)
    }
}

class DefaultViewportTransitionOptions(val maxDurationMs: Long) {
    class Builder {
        private var maxDurationMs = 3500L

        fun maxDurationMs(maxDurationMs: Long) = apply { this.maxDurationMs = maxDurationMs }
        fun build() = DefaultViewportTransitionOptions(maxDurationMs)
    }
}
