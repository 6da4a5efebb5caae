package group.infotech.mp.design

import android.app.Activity
import android.app.AlertDialog
import android.content.ContextWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/** Shows [content] as the dialog's view, composed for the lifetime of the activity the dialog is built on. */
fun AlertDialog.Builder.setContent(content: @Composable () -> Unit): AlertDialog.Builder {
    val owner = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.first { it is LifecycleOwner }
    val view = object : FrameLayout(context) {
        override fun onAttachedToWindow() {
            // The dialog's window has no owners of its own; compose finds them from its root
            rootView.setViewTreeLifecycleOwner(owner as LifecycleOwner)
            // an activity that keeps no saved state of its own lends the one its screens' root view has
            rootView.setViewTreeSavedStateRegistryOwner(owner as? SavedStateRegistryOwner
                ?: (owner as? Activity)?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.findViewTreeSavedStateRegistryOwner())
            super.onAttachedToWindow()
        }
    }
    return setView(view.apply { addView(ComposeView(context).apply { setContent(content) }) })
}
