/*
 * A suspending callback that shows the captured modal bottom sheet. The CoroutineScope argument is
 * ignored, and the call returns when show returns.
 */
package group.infotech.mp.config.screen.actions

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class ActionsActionsBottomSheetContentButtonClosure1x4x1(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
