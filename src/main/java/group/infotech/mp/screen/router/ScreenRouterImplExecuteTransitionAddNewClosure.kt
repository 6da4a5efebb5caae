/*
 * Adds the new view to its FrameLayout and reports whether that worked, so the caller animates it
 * only on success.
 */
package group.infotech.mp.screen.router

import android.view.View
import android.widget.FrameLayout

internal class ScreenRouterImplExecuteTransitionAddNewClosure(
    private val addTo: FrameLayout,
    private val newView: View,
    private val router: ScreenRouterImpl
) : () -> Boolean {

    override fun invoke(): Boolean {
        var r = true
        // if [addView] fails, don't animate new view
        try {
            addTo.addView(newView)
        } catch (thr: Throwable) {
            r = false
            // A failed add goes to the compose exception handler instead of propagating, and false
            // skips the animation.
            router.composeExceptionHandler.reportRecomposerCrash(thr)
        }
        return r
    }
}
