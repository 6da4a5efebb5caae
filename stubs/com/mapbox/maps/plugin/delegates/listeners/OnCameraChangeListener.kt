// Stand-in for com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener (Mapbox Maps SDK v10, not served):
// told each time the camera has changed.
package com.mapbox.maps.plugin.delegates.listeners

fun interface OnCameraChangeListener {
    fun onCameraChanged()
}
