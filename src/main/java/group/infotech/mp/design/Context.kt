@file:JvmName("ContextKt")

package group.infotech.mp.design

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity behind this context, through any wrappers around it. */
fun Context.unwrap(): Activity {
    var context = this
    while (context !is Activity) {
        context = (context as? ContextWrapper)?.baseContext ?: throw IllegalStateException("$this has no activity")
    }
    return context
}
