/*
 * A callback that collapses a menu by setting the shared expanded state to false.
 */
package group.infotech.mp.config.screen.actions

import androidx.compose.runtime.MutableState

internal class ActionsActionsContextMenuClosure4x1x1 constructor(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
