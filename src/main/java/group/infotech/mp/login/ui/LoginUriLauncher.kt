/*
 * Opens a login URI in a Custom Tab and suspends until the activity receives a new intent. The
 * intent's data URI then resumes the waiting caller.
 */
package group.infotech.mp.login.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.DefaultLifecycleObserver

import group.infotech.android.activity.ActivityOnNewIntentCallback

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class LoginUriLauncher(
    private val act: Activity,
) : DefaultLifecycleObserver, ActivityOnNewIntentCallback {
    /**
     * This holds at most one pending continuation; a second `launch` replaces the reference to the
     * first.
     */
    private var cont: CancellableContinuation<Uri>? = null

    suspend fun launch(uri: Uri): Uri = suspendCancellableCoroutine { cont ->
        with(CustomTabsIntent.Builder().build()) {
            launchUrl(act, uri)
        }
        // The continuation is stored after the tab is launched, and `onNewIntent` later looks it
        // up here.
        this.cont = cont
    }

    override fun onNewIntent(intent: Intent) {
        cont?.apply {
            // An intent with a data URI resumes the caller with that URI. An intent without one
            // cancels the wait.
            intent.data
                ?.let { resumeWith(Result.success(it)) }
                ?: cancel()
            // The reference is cleared so that later intents do nothing until the next `launch`.
            cont = null
        }
    }

}
