/*
 * Shows snackbars by adding a ComposeView at the bottom of the content frame of the current
 * dialog's window, or of the activity's window when no dialog is open. RootSnackbar mounts the
 * view and returns a remover. AutoremoveSnackbar calls that remover after a delay on the shared
 * scope, show picks error or info content, and withLoadingSnack keeps a snackbar up while a
 * suspending block runs. Removal hides the snackbar first and detaches the view 500 ms later.
 */
package group.infotech.mp.snack

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import group.infotech.mp.design.MpTheme
import group.infotech.mp.dialog.DialogManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration

class SnackMessage(
    val scope: CoroutineScope,
    val act: Activity,
    val dialogManagerImpl: DialogManagerImpl
) : SnackManager {

    fun RootSnackbar(
        content: @Composable () -> Unit
    ): () -> Unit {
        val view = ComposeView(act)
        // The window is picked when the snackbar is shown, so a snackbar opened while a dialog is
        // up is drawn over that dialog.
        val window = dialogManagerImpl.currentDialog?.window ?: act.window
        // The non-null assertion throws if the window has no content frame.
        val decorView: ViewGroup = window.findViewById<ViewGroup>(android.R.id.content)!!

        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        decorView.addView(view)
        decorView.bringToFront()
        // Starting false and flipping to true after 20 ms gives AnimatedVisibility a change to
        // animate, so the slide-in plays instead of the bar simply appearing.
        var visible = mutableStateOf(false)
        view.setContent {

            LaunchedEffect(true){
                delay(20)
                visible.value = true
            }

            AnimatedVisibility(
                visible = visible.value,
                enter = slideInVertically { it },
                exit = slideOutVertically { it }) {
                MpTheme {
                    Snackbar(
                        modifier = Modifier.padding(8.dp).navigationBarsPadding(),
                        content = content
                    )
                }
            }
        }

        // Callers own this remover; until they call it the view stays attached.
        return {
            visible.value = false
            // let the exit animation finish before detaching the view
            scope.launch {
                delay(500)
                decorView.removeView(view)
            }
        }
    }


    fun AutoremoveSnackbar(
        duration: Duration,
        content: @Composable () -> Unit
    ) {
        val remove = RootSnackbar(content)
        // The countdown starts at mount, so the visible time is duration minus the 20 ms entry
        // delay.
        scope.launch {
            delay(duration)
            remove()
        }
    }

    fun errorMsg(duration: Duration, message: String) {
        AutoremoveSnackbar(duration) { SnackMessageErrorMsgClosure(message)() }
    }

    fun infoMsg(duration: Duration, message: String) {
        AutoremoveSnackbar(duration) { SnackMessageInfoMsgClosure(message)() }
    }

    override fun show(message: String, mask: Int, duration: Duration) {
        // Only a mask of exactly 6 selects the error style; any other value shows the info style.
        if (mask == 6) {
            errorMsg(duration, message)
        } else {
            infoMsg(duration, message)
        }
    }

    override suspend fun <T> withLoadingSnack(message: String, block: suspend () -> T): T {
        val remove = RootSnackbar(SnackMessageWithLoadingSnackDismissClosure(message))
        // The finally block hides the snackbar whether the block returns, throws or is cancelled;
        // the result or exception passes through unchanged.
        try {
            return block()
        } finally {
            remove()
        }
    }
}
