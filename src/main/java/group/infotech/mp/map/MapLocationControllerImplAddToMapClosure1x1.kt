/*
 * Composable lambda that forwards to impl.doAdd with the stored map view and padding state each
 * time it is invoked.
 */
package group.infotech.mp.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView

internal class MapLocationControllerImplAddToMapClosure1x1(val impl : MapLocationControllerImpl, val mapView : MapView, val padding : MutableState<EdgeInsets>) : @Composable
    () -> Unit {
    @Composable
    override fun invoke() = impl.doAdd(mapView, padding)
}
