/*
 * Turns an animation's end callback into a coroutine resume, ignoring start and repeat events.
 */
package group.infotech.mp.screen.router

import android.view.animation.Animation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ScreenRouterImplAnimateClosure2x1(
    private val continuation: Continuation<Unit>
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        // A continuation can be resumed only once, so a second end callback would throw.
        continuation.resume(Unit)
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
