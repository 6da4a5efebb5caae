package group.infotech.mp.design

import android.app.AlertDialog
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/** Shows [content] as the dialog's view, composed for the lifetime of the activity the dialog is built on. */
fun AlertDialog.Builder.setContent(content: @Composable () -> Unit): AlertDialog.Builder {
    val owner = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.first { it is LifecycleOwner }
    return setView(ComposeView(context).apply {
        setViewTreeLifecycleOwner(owner as LifecycleOwner)
        setViewTreeSavedStateRegistryOwner(owner as? SavedStateRegistryOwner)
        setContent(content)
    })
}
