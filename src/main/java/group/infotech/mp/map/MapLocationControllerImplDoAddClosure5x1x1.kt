/*
 * Suspending step that waits for the next frame and then for the controller's bearing reset
 * animation on the given map.
 */
package group.infotech.mp.map

import androidx.compose.runtime.MutableState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

internal class MapLocationControllerImplDoAddClosure5x1x1(val impl : MapLocationControllerImpl, val map : MapboxMap, val padding : MutableState<EdgeInsets>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope : CoroutineScope) {
        awaitFrame()
        // padding is read after the frame wait, so a change made during that frame is the one
        // used.
        impl.awaitBearingResetAnimation(map, padding.value)
    }
}
