/*
 * Suspending block that runs the router's animation on the old view, then the removeOld step.
 */
package group.infotech.mp.screen.router

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class ScreenRouterImplExecuteTransitionClosure4x1(
    private val router: ScreenRouterImpl,
    private val oldView: View,
    private val oldAnim: Int,
    private val removeOld: suspend () -> Unit?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        router.animate(oldView, oldAnim)
        // Removal runs only after animate returns, so the old view stays attached while it
        // animates.
        removeOld()
    }
}
