/*
 * Closure applied to the camera animations plugin that removes the given zoom-change listener; map
 * event cleanup passes it to cameraAnimationsPlugin.
 */
package group.infotech.mp.map

import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.CameraAnimatorChangeListener

internal class RemoveZoomChangeListener(
    private val zoomChangeListener: CameraAnimatorChangeListener<Double>
) : (CameraAnimationsPlugin) -> Unit {
    override fun invoke(plugin: CameraAnimationsPlugin) {
        plugin.removeCameraZoomChangeListener(zoomChangeListener)
    }
}
