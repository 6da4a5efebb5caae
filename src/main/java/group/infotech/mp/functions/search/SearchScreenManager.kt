/*
 * Shows a full-screen Compose search view over the current navigation screen and suspends the
 * caller until a value is chosen or the search is dismissed. showSearchForValue adds the view with
 * a bottom-to-top transition, locks orientation and stores its continuation in a shared atomic
 * slot. searchScreenComplete resumes that slot with the result, while handleOnBackPressed cancels
 * it with SearchCancellationException. When the scope's job ends, a completion handler animates
 * the view out, or drops it at once if the caller's coroutine was cancelled.
 */
package group.infotech.mp.functions.search

import android.app.Activity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.ui.platform.ComposeView
import group.infotech.android.activity.ActivityOrientationLockManager
import group.infotech.android.activity.OnBackPressedCallback
import group.infotech.mp.context.MpContext
import group.infotech.mp.screen.router.RouterNavigationContainerProvider
import group.infotech.mp.screen.router.ScreenRouterTransitionAnimator
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SearchScreenManager @Inject constructor(

    private val act: Activity,

    private val searchScreen: Provider<SearchScreen>,

    private val orientationLockManager: ActivityOrientationLockManager,

    private val rootViewManager: RouterNavigationContainerProvider,

    private val routerTransitionAnimator: ScreenRouterTransitionAnimator,

) : OnBackPressedCallback {

    /**
     * Holds the continuation of the pending search, or null when none is waiting; both callers use
     * getAndSet(null), so only the first of them resumes or cancels it.
     */
    private val continuation = AtomicReference<CancellableContinuation<Any?>?>()

    /**
     * Marks a back-press dismissal, so removeScreen can tell it apart from cancellation of the
     * caller's coroutine and still play the closing transition.
     */
    class SearchCancellationException : CancellationException()

    /**
     * Returns the value passed to searchScreenComplete, or throws SearchCancellationException
     * after a back press.
     */
    suspend fun showSearchForValue(
        context: MpContext,
        initialSelection: List<Any?>,
        function: SearchFunction,
    ): Any? = coroutineScope {

        //Create screen view
        val searchView = ComposeView(act)
        searchView.layoutParams = ViewGroup.LayoutParams(
            /* width = */ MATCH_PARENT,
            /* height = */ MATCH_PARENT,
        )
        searchView.setContent {
            searchScreen.get().SearchFunction(
                function,
                initialSelection,
                context
            )
        }

        val screenViewParent = rootViewManager.navigationContainer
        // The container's first child is treated as the screen underneath and is animated together
        // with the search view.
        val parentScreenView = screenViewParent.getChildAt(0)

        fun addScreen() {

            //Get transition animation
            val (parentViewAnimation, searchViewAnimation) =
                routerTransitionAnimator.getTransitionAnimation(
                    addRightToLeft = false,
                    addBottomToTop = true,
                    parentRemoved = false
                )

            //Add screen
            screenViewParent.addView(searchView)

            //Animate screens
            routerTransitionAnimator.animate(parentScreenView, parentViewAnimation)
            routerTransitionAnimator.animate(searchView, searchViewAnimation)

        }

        fun removeScreen(throwable: Throwable?) {

            //Remove screen function
            val remove = {

                searchView.clearFocus()
                screenViewParent.removeView(searchView)

            }

            //Parent job was cancelled
            if (throwable is CancellationException && throwable !is SearchCancellationException) {
                // The caller's coroutine was cancelled, so the view is removed right away with no
                // transition.
                remove()
                return
            }

            //Get transition animation
            val (searchViewAnimation, parentViewAnimation) =
                routerTransitionAnimator.getTransitionAnimation(
                    addRightToLeft = true,
                    addBottomToTop = false,
                    parentRemoved = true
                )

            //Animate screens
            routerTransitionAnimator.animate(parentScreenView, parentViewAnimation)
            // The pair is taken in reverse order to addScreen, so the first animation goes to the
            // search view and the second to the parent; remove is handed to the search view's
            // animation.
            routerTransitionAnimator.animate(searchView, searchViewAnimation, remove)

        }

        //Add screen
        addScreen()

        //Remove screen on completion
        val coroutineContext = coroutineContext
        val job = coroutineContext[Job.Key] as Job
        // Hooked to the coroutineScope's own job, so removal runs however the scope ends: a
        // result, a back press or outside cancellation.
        job.invokeOnCompletion(::removeScreen)

        //Lock orientation
        orientationLockManager.orientationLock()

        //Suspend until value is selected or screen is cancelled
        @Suppress("UNCHECKED_CAST")
        return@coroutineScope try {
            // The continuation is published before suspending, and the finally block unlocks
            // orientation on every exit, including cancellation.
            suspendCancellableCoroutine { continuation ->
                this@SearchScreenManager.continuation.set(continuation)
            }
        } finally {
            //Unlock orientation
            orientationLockManager.orientationUnlock()
        }

    }

    /**
     * Throws IllegalStateException when no search is pending, for example after a back press
     * already cancelled it.
     */
    fun searchScreenComplete(result: Any?) {
        checkNotNull(continuation.getAndSet(null)) { "Unexpected SearchScreen state" }
            .resume(result)
    }

    /**
     * Returns true when no search is pending; otherwise cancels it and returns false.
     */
    override fun handleOnBackPressed(): Boolean {

        //No active screen
        val continuation = continuation.getAndSet(null) ?: return true

        //Cancel active screen
        continuation.cancel(SearchCancellationException())
        return false

    }


}
