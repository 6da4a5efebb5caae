/*
 * Recomputes the georange after the map camera stops animating. A composable starts a coroutine
 * that collects camera animation end events, debounces them by 200 ms and calls
 * RecalculateGeorange once per quiet period. The flow registers a listener on the map's camera
 * animations plugin and removes it when collection stops.
 */
package com.belvirel.oek.sg.inspector.geo

import android.animation.ValueAnimator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.CameraAnimationsLifecycleListener
import com.mapbox.maps.plugin.animation.CameraAnimatorType
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.function
import group.infotech.mp.map._Component
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

@Composable
fun Screens.MapGeorangeRecalculate() {
    val context = LocalContext.current
    // remember resolves the service once for this composition, and !! throws if it is not
    // registered.
    val maps = remember { context.getSystemService(_Component::class.java)!!.maps }
    val RecalculateGeorange by function()

    // Recalculate once camera animations have settled
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs once and is cancelled when the composable leaves. For
        // example, ends at 0, 100 and 250 ms give one call at 450 ms.
        cameraAnimationActiveEvents(maps.mapboxMap)
            .debounce(200.milliseconds)
            .collect {
                RecalculateGeorange.invoke()
            }
    }
}

fun cameraAnimationActiveEvents(map: MapboxMap): Flow<Unit> = callbackFlow {
    val listener = object : CameraAnimationsLifecycleListener {
        override fun onAnimatorEnding(
            type: CameraAnimatorType,
            animator: ValueAnimator,
            tag: String?,
        ) {
            // trySend never suspends the animator callback.
            trySend(Unit)
        }
        // These three callbacks emit nothing, so only onAnimatorEnding feeds the flow.
        override fun onAnimatorCancelling(
            type: CameraAnimatorType,
            animator: ValueAnimator,
            tag: String?
        ) {}
        override fun onAnimatorInterrupting(
            type: CameraAnimatorType,
            interruptedAnimator: ValueAnimator,
            interruptedTag: String?,
            interruptingAnimator: ValueAnimator,
            interruptingTag: String?
        ) {}
        override fun onAnimatorStarting(
            type: CameraAnimatorType,
            animator: ValueAnimator,
            tag: String?
        ) {}
    }

    map.cameraAnimationsPlugin { addCameraAnimationsLifecycleListener(listener) }

    // The listener stays registered until the collector cancels.
    awaitClose {
        map.cameraAnimationsPlugin { removeCameraAnimationsLifecycleListener(listener) }
    }
}
