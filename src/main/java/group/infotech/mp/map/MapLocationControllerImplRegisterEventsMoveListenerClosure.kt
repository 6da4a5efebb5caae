package group.infotech.mp.map

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.plugin.gestures.OnMoveListener

// Reports the end of a move gesture that lasted longer than 250 ms

internal class MapLocationControllerImplRegisterEventsMoveListenerClosure(private val onMapMove: () -> Unit) : OnMoveListener {
    override fun onMove(detector: MoveGestureDetector): Boolean =
        false

    override fun onMoveBegin(detector: MoveGestureDetector) = Unit

    override fun onMoveEnd(detector: MoveGestureDetector) {
        if (detector.gestureDuration > 250L) onMapMove()
    }
}
