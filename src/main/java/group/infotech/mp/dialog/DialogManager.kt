package group.infotech.mp.dialog

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CancellableContinuation

/** Shows [content] in a dialog until the content resumes the continuation with the result, or the dialog is cancelled. */
interface DialogManager {
    suspend fun <T> dialog(content: @Composable CancellableContinuation<T>.() -> Unit): T
}
