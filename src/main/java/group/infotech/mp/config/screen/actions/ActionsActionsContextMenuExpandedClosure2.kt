/*
 * Creates a fresh expanded state that starts as false, so each menu begins collapsed.
 */
package group.infotech.mp.config.screen.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ActionsActionsContextMenuExpandedClosure2 : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
