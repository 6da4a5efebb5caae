/*
 * Moves a MapboxMap camera to the given CameraOptions at once and suspends until the move has
 * finished. It runs flyTo with a zero-length animation and resumes the coroutine from the
 * animator's end callback. After invoke returns, the camera is already at the target.
 */
package com.belvirel.oek.sg.inspector.defect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class CreateDefectAttachmentFunctionImplSnapToClosure2(
    private val map: MapboxMap,
    private val cameraOptions: CameraOptions
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCancellableCoroutine<Unit> {
            // Zero-length animation; resumes once the camera has been moved
            val animationOptions = with(MapAnimationOptions.Builder()) {
                duration(0)
                animatorListener(object : AnimatorListenerAdapter() {
                    // This is the only place the coroutine resumes. If the animation never ends,
                    // the coroutine stays suspended until it is cancelled.
                    override fun onAnimationEnd(animation: Animator) = it.resume(Unit)
                })
                build()
            }
            // The listener is in the options before flyTo starts, so the end callback cannot be
            // missed.
            map.flyTo(cameraOptions, animationOptions)
        }
    }
}
