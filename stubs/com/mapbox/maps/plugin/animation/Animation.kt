// Stand-in for com.mapbox.maps.plugin.animation (Mapbox Maps SDK v10, not served): easeTo / flyTo and the camera
// animations plugin. The stand-in moves the camera at once, then reports the move as one finished animation to the
// animation's own listener and to the change and lifecycle listeners the app registered.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.ValueAnimator
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import java.util.concurrent.CopyOnWriteArrayList

fun interface CameraAnimatorChangeListener<T> {
    fun onChanged(updatedValue: T)
}

enum class CameraAnimatorType { CENTER, ZOOM, ANCHOR, BEARING, PITCH, PADDING }

interface CameraAnimationsLifecycleListener {
    fun onAnimatorStarting(type: CameraAnimatorType, animator: ValueAnimator, owner: String?)

    fun onAnimatorInterrupting(type: CameraAnimatorType, runningAnimator: ValueAnimator, runningAnimatorOwner: String?, newAnimator: ValueAnimator, newAnimatorOwner: String?)

    fun onAnimatorEnding(type: CameraAnimatorType, animator: ValueAnimator, owner: String?)

    fun onAnimatorCancelling(type: CameraAnimatorType, animator: ValueAnimator, owner: String?)
}

class MapAnimationOptions(val duration: Long?, val animatorListener: Animator.AnimatorListener?) {
    class Builder {
        private var duration: Long? = null
        private var animatorListener: Animator.AnimatorListener? = null

        fun duration(duration: Long) = apply { this.duration = duration }
        fun animatorListener(listener: Animator.AnimatorListener) = apply { animatorListener = listener }
        fun build() = MapAnimationOptions(duration, animatorListener)
    }
}

class CameraAnimationsPlugin internal constructor(private val map: MapboxMap) {
    private val bearingListeners = CopyOnWriteArrayList<CameraAnimatorChangeListener<Double>>()
    private val zoomListeners = CopyOnWriteArrayList<CameraAnimatorChangeListener<Double>>()
    private val lifecycleListeners = CopyOnWriteArrayList<CameraAnimationsLifecycleListener>()

    fun addCameraBearingChangeListener(listener: CameraAnimatorChangeListener<Double>) { bearingListeners.add(listener) }
    fun removeCameraBearingChangeListener(listener: CameraAnimatorChangeListener<Double>) { bearingListeners.remove(listener) }
    fun addCameraZoomChangeListener(listener: CameraAnimatorChangeListener<Double>) { zoomListeners.add(listener) }
    fun removeCameraZoomChangeListener(listener: CameraAnimatorChangeListener<Double>) { zoomListeners.remove(listener) }
    fun addCameraAnimationsLifecycleListener(listener: CameraAnimationsLifecycleListener) { lifecycleListeners.add(listener) }
    fun removeCameraAnimationsLifecycleListener(listener: CameraAnimationsLifecycleListener) { lifecycleListeners.remove(listener) }

    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) = animate(cameraOptions, animationOptions)

    /**
     * This does exactly what easeTo does, whereas the SDK's flyTo moves along a zoom-out-and-in
     * arc rather than a straight ease.
     */
    fun flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) = animate(cameraOptions, animationOptions)

    /**
     * The camera jumps at once whatever the duration, and lifecycle listeners hear only one CENTER
     * animator; the SDK runs the move over the duration, calls zoom and bearing listeners on each
     * frame, and reports one animator per animated camera property.
     */
    private fun animate(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions?) {
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationOptions?.duration ?: 0)
        animationOptions?.animatorListener?.onAnimationStart(animator)
        lifecycleListeners.forEach { it.onAnimatorStarting(CameraAnimatorType.CENTER, animator, null) }
        val before = map.cameraState
        map.setCamera(cameraOptions)
        val after = map.cameraState
        if (after.zoom != before.zoom) zoomListeners.forEach { it.onChanged(after.zoom) }
        if (after.bearing != before.bearing) bearingListeners.forEach { it.onChanged(after.bearing) }
        lifecycleListeners.forEach { it.onAnimatorEnding(CameraAnimatorType.CENTER, animator, null) }
        animationOptions?.animatorListener?.onAnimationEnd(animator)
    }
}

fun MapboxMap.easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) =
    cameraAnimationsPlugin { easeTo(cameraOptions, animationOptions) }

fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) =
    cameraAnimationsPlugin { flyTo(cameraOptions, animationOptions) }
