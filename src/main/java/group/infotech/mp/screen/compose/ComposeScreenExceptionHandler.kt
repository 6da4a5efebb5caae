/*
 * Records the first exception thrown by the window's Compose recomposer so other code can poll for
 * it or suspend until it appears. registerExceptionReportingWindowRecomposer puts a
 * lifecycle-aware recomposer on the root view whose exception handler completes a shared
 * CompletableDeferred. reportRecomposerCrash completes the same deferred directly,
 * awaitRecomposerCrash suspends on it and recomposerCrashed checks it.
 */
package group.infotech.mp.screen.compose

import android.app.Activity

import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.lifecycle.LifecycleOwner

import group.infotech.mp.screen.router.RootViewManager

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler

class ComposeScreenExceptionHandler(
    private val act: Activity,
    private val rootViewManager: RootViewManager
) {

    /**
     * Set at most once: later complete() calls return false and are ignored, so only the first
     * throwable is kept.
     */
    private val windowRecomposerCrashed = CompletableDeferred<Throwable>()

    fun reportRecomposerCrash(e: Throwable) {
        windowRecomposerCrashed.complete(e)
    }

    suspend fun awaitRecomposerCrash() = windowRecomposerCrashed.await()

    val recomposerCrashed: Boolean
        get() = windowRecomposerCrashed.isCompleted

    fun registerExceptionReportingWindowRecomposer() {
        val root = rootViewManager.rootView

        // Throws IllegalArgumentException if a composition context is already set, so registration
        // must come before anything else sets one on this root view.
        require(root.compositionContext == null) {
            "Window Composer already attached"
        }

        // As the CoroutineExceptionHandler element, it receives exceptions the recomposer's
        // coroutine does not catch.
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {

            override fun handleException(context: CoroutineContext, exception: Throwable) {
                windowRecomposerCrashed.complete(exception)
            }
        }

        val composer = root.createLifecycleAwareWindowRecomposer(
            exceptionHandler,
            (act as LifecycleOwner).lifecycle
        )

        root.compositionContext = composer
    }
}
