/*
 * Lets a coroutine await an Android animation: the animation ending resumes the continuation, and
 * cancelling it cancels the continuation.
 */
package group.infotech.mp.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class MapLocationControllerImplAwaitBearingResetAnimationClosure2x1x1(val continuation : CancellableContinuation<Unit>) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation : Animator) {
        continuation.resume(Unit)
    }

    /**
     * Android follows a cancel with an end callback, and by then the continuation is cancelled, so
     * that later resume is ignored.
     */
    override fun onAnimationCancel(animation : Animator) {
        continuation.cancel()
    }
}
