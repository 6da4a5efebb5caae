// Stand-in for com.mapbox.maps.plugin.gestures (Mapbox Maps SDK v10, not served): the map's click, long-click and
// move listeners and its gesture settings; the stand-in MapboxMap detects the gestures with the served
// mapbox-android-gestures.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap

/** The gesture settings the app changes. */
class GesturesPlugin(var doubleTapToZoomInEnabled: Boolean = true)

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)

    fun onMove(detector: MoveGestureDetector): Boolean

    fun onMoveEnd(detector: MoveGestureDetector)
}

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) { clickListeners.add(listener) }

fun MapboxMap.removeOnMapClickListener(listener: OnMapClickListener) { clickListeners.remove(listener) }

fun MapboxMap.addOnMapLongClickListener(listener: OnMapLongClickListener) { longClickListeners.add(listener) }

fun MapboxMap.removeOnMapLongClickListener(listener: OnMapLongClickListener) { longClickListeners.remove(listener) }

fun MapboxMap.addOnMoveListener(listener: OnMoveListener) { moveListeners.add(listener) }

fun MapboxMap.removeOnMoveListener(listener: OnMoveListener) { moveListeners.remove(listener) }
