package group.infotech.mp.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import androidx.compose.runtime.Composable
import group.infotech.android.activity.ActivityOrientationLockManager
import group.infotech.mp.design.setContent
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The activity's dialogs: one composed dialog per call, dismissed when its call ends. The orientation stays locked while
 * it is shown, since a recreated activity would lose the waiting call. [currentDialog] is the one on screen, if any.
 */
class DialogManagerImpl(
    private val act: Activity,
    private val orientationLockManager: ActivityOrientationLockManager,
) : DialogManager {
    var currentDialog: Dialog? = null
        private set

    override suspend fun <T> dialog(content: @Composable CancellableContinuation<T>.() -> Unit): T {
        val locked = orientationLockManager.isLocked
        if (!locked) orientationLockManager.orientationLock()
        var shown: Dialog? = null
        try {
            return suspendCancellableCoroutine { continuation ->
                shown = AlertDialog.Builder(act)
                    .setContent { continuation.content() }
                    .setOnCancelListener { continuation.cancel() }
                    .show()
                currentDialog = shown
            }
        } finally {
            shown?.dismiss()
            if (currentDialog === shown) currentDialog = null
            if (!locked) orientationLockManager.orientationUnlock()
        }
    }
}
