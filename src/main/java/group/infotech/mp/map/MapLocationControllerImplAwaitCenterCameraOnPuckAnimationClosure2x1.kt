/*
 * Resumes the waiting coroutine once a viewport transition reports completion; the completed flag
 * is ignored, so interrupted transitions also resume it.
 */
package group.infotech.mp.map

import com.mapbox.maps.plugin.viewport.CompletionListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MapLocationControllerImplAwaitCenterCameraOnPuckAnimationClosure2x1(val continuation : Continuation<Unit>) : CompletionListener {
    override fun onComplete(completed : Boolean) = continuation.resume(Unit)
}
