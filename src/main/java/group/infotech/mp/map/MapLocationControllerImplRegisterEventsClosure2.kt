/*
 * Undoes a set of map event registrations: invoking it detaches the camera-change listener, the
 * move listener and a zoom-change animator listener from the Mapbox map.
 */
package group.infotech.mp.map

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.CameraAnimatorChangeListener
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener

internal class MapLocationControllerImplRegisterEventsClosure2(
    private val map: MapboxMap,
    private val cameraListener: OnCameraChangeListener,
    private val moveListener: MapLocationControllerImplRegisterEventsMoveListenerClosure,
    private val zoomChangeListener: CameraAnimatorChangeListener<Double>
) : () -> Unit {
    override fun invoke() {
        map.removeOnCameraChangeListener(cameraListener)
        map.removeOnMoveListener(moveListener)
        // The zoom listener is attached to the camera animations plugin, so removing it goes
        // through a RemoveZoomChangeListener applied to that plugin.
        map.cameraAnimationsPlugin(RemoveZoomChangeListener(zoomChangeListener))
    }
}
