/*
 * Adds the new view through addNew and animates it with newAnim only if addNew returned true.
 */
package group.infotech.mp.screen.router

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class ScreenRouterImplExecuteTransitionClosure4x2(
    private val addNew: () -> Boolean,
    private val router: ScreenRouterImpl,
    private val newView: View,
    private val newAnim: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (addNew()) router.animate(newView, newAnim)
    }
}
