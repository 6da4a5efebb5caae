// Stand-in for com.mapbox.maps.plugin.Plugin and LocationPuck2D (Mapbox Maps SDK v10, not served): the plugins a map
// view is created with (by id) and the images of the 2D location puck.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

sealed class Plugin(val id: String) {
    class Mapbox(id: String) : Plugin(id)
}

data class LocationPuck2D(
    val topImage: Drawable? = null,
    val bearingImage: Drawable? = null,
    val shadowImage: Drawable? = null,
    val scaleExpression: String? = null,
)
