/*
 * Tears down the outgoing screen by cancelling its container and then removing its view. It
 * returns null when there is no old view, otherwise Unit.
 */
package group.infotech.mp.screen.router

import android.view.View
import android.widget.FrameLayout
import group.infotech.mp.screen.container.ScreenContainer

internal class ScreenRouterImplExecuteTransitionRemoveOldClosure(
    private val oldScreen: ScreenContainer?,
    private val oldView: View?,
    private val removeFrom: FrameLayout
) : suspend () -> Unit? {

    override suspend fun invoke(): Unit? {
        oldScreen?.cancel()
        return oldView?.let { removeFrom.removeView(it) }
    }
}
