/*
 * Every navigation call hands enqueueTransition a producer that edits the screen rows and returns
 * a Transition. enqueueTransition launches it on activityScope and takes the currentTransition
 * mutex. It then runs the producer in the database's transaction context, and executeTransition
 * builds the new container, records it as current, animates the swap and notifies the callbacks.
 * The lock is held until the animation ends, so transitions never overlap. Any failure other than
 * cancellation is handed, together with the router, to the same launched block that onCreate uses
 * for a recomposer crash.
 */
package group.infotech.mp.screen.router

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import dagger.Lazy
import group.infotech.android.activity.OnBackPressedCallback
import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.dialog.DialogManager
import group.infotech.mp.login.LoginManager
import group.infotech.mp.screen.Screen
import group.infotech.mp.screen.ScreenDescriptor
import group.infotech.mp.screen.ScreenRepository
import group.infotech.mp.screen.ScreenStateRepository
import group.infotech.mp.screen.compose.ComposeScreenExceptionHandler
import group.infotech.mp.screen.container.ComposeScreenContainer
import group.infotech.mp.screen.container.ScreenContainer
import group.infotech.mp.screen.container.ScreenContainerManager
import group.infotech.mp.ui.UiCoroutineScope
import java.util.concurrent.CancellationException
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The activity's screen stack. The stack lives in the screen database ([screenRepository]) and the screen on top in
 * [CurrentScreen]; each navigation is a [Transition] worked out in a database transaction, then shown one at a time
 * (in [navigation container][RouterNavigationContainerProvider.navigationContainer], animated). On create it puts the
 * root view on screen and bootstraps: the bootstrappers in key order until one has navigated, else the last screen again,
 * else the bootstrapper of the last key ([Int.MAX_VALUE], the drawer's first item).
 * Back goes to the parent screen; on the root screen it is left to the activity.
 */
class ScreenRouterImpl(
    val act: Activity,
    private val db: SQLiteSimpleDatabase,
    private val routerBootstrappers: Map<Int, Provider<ScreenRouterBootstrapper>>,
    private val activityScope: UiCoroutineScope,
    private val dialogManager: DialogManager,
    val screenRepository: ScreenRepository,
    private val screenContainerManager: ScreenContainerManager,
    private val screenStateRepositoryFactory: ScreenStateRepository.Factory,
    private val dbStateChangeDebugger: DbStateChangeDebugger,
    private val callbacks: Lazy<ScreenRouterCallbacks>,
    private val routerNavigationContainerProvider: RouterNavigationContainerProvider,
    private val rootView: RootViewManager,
    val composeExceptionHandler: ComposeScreenExceptionHandler,
    private val routerTransitionAnimator: ScreenRouterTransitionAnimator,
    private val loginManager: LoginManager,
    private val _currentScreen: CurrentScreen,
) : ScreenRouter, OnBackPressedCallback, DefaultLifecycleObserver {

    /**
     * The screen last shown, persisted through key-value storage so that a later bootstrapRouter
     * can show it again; null when nothing has been stored.
     */
    class CurrentScreen(keyValueStorage: KeyValueStorage) {
        var screen: Screen? by keyValueStorage.withKey<Screen?>("router_current_screen", ScreenRouterImplCurrentScreenClosure)
    }

    /**
     * The screen to show once the producer's database work is done, and the direction that chooses
     * the animation pair in show.
     */
    class Transition(val screen: Screen, val direction: Direction) {
        enum class Direction { FORWARD, BACKWARD, REPLACE, REPLACE_SIBLING }
    }

    /**
     * Held from the start of a producer's transaction until the swap animation ends. A second
     * navigation therefore waits, and its producer sees the rows as the first one left them.
     */
    val currentTransition = Mutex()
    /**
     * The container on screen, or null before the first transition; show removes its view on the
     * next swap.
     */
    private var currentContainer: ScreenContainer? = null
    /**
     * Ensures the block launched after the first transition that completes without throwing is
     * launched only once.
     */
    private var fullyDrawnReported = false

    override fun onCreate(owner: LifecycleOwner) {
        val root = rootView.rootView
        // on the window's root, so the activity's dialogs find them there too (the stripped activity keeps none)
        act.window.decorView.setViewTreeLifecycleOwner(owner)
        act.window.decorView.setViewTreeSavedStateRegistryOwner(ViewTreeSavedState(owner))
        // If registering the reporting recomposer throws, the failure goes to the closure built
        // with the handler, and onCreate carries on to set the content view.
        runCatching { composeExceptionHandler.registerExceptionReportingWindowRecomposer() }
            .onFailure(ScreenRouterImplOnCreateClosure(composeExceptionHandler))
        act.setContentView(root)
        // Bootstrapping runs in its own coroutine, so onCreate returns before any screen is
        // chosen, and its navigation goes through the same transition queue.
        activityScope.launchSafe { bootstrapRouter() }
        // a screen whose composition crashed the window's recomposer gives way to the error screen, a plain view
        activityScope.launch { ScreenRouterImplEnqueueTransitionClosure1x1(this@ScreenRouterImpl, composeExceptionHandler.awaitRecomposerCrash())(this) }
    }

    suspend fun bootstrapRouter(): Boolean {
        val bootstrappers = routerBootstrappers.toSortedMap()
        // headMap excludes Int.MAX_VALUE, so the last-key bootstrapper is kept as the fallback.
        // With keys {10, 20, MAX}, 10 is asked first and then 20. Only if neither navigates and no
        // screen is saved does MAX run. A result of null or false counts as not having navigated.
        for ((_, bootstrapper) in bootstrappers.headMap(Int.MAX_VALUE)) {
            if (bootstrapper.get().bootstrapRouter() == true) return true
        }
        // Gives false when there is no saved screen and the fallback is missing or does not return
        // true.
        val currentScreen = _currentScreen.screen ?: return bootstrappers[Int.MAX_VALUE]?.get()?.bootstrapRouter() == true
        enqueueTransition(ScreenRouterImplBootstrapRouterClosure2(currentScreen))
        // True as soon as the transition is queued, before it has run.
        return true
    }

    override fun currentScreenCode(): String? = _currentScreen.screen?.code

    /**
     * Throws IllegalStateException when no screen has been shown or saved.
     */
    fun requireCurrent(): Screen = checkNotNull(_currentScreen.screen) { "No current screen" }

    /**
     * Creates one screen row per descriptor, each a child of the previous one, with the first
     * under parent (null starts a new root). For example, [A, B] under P gives P→A→B and returns
     * [A, B]. An empty list returns an empty list, so callers using last() or single() throw. It
     * runs in the caller's context: inside the transaction for navigation, outside it for
     * showDialogScreen.
     */
    fun createScreensStack(screens: List<ScreenDescriptor>, parent: Screen?): List<Screen> {
        var top = parent
        return screens.map { descriptor -> screenRepository.createScreen(descriptor, top).also { top = it } }
    }

    override fun goTo(screens: List<ScreenDescriptor>) = enqueueTransition {
        // Pushes the new screens above the current screen; with no current screen they form a new
        // root.
        Transition(createScreensStack(screens, _currentScreen.screen).last(), Transition.Direction.FORWARD)
    }

    override fun resetTo(screens: List<ScreenDescriptor>) = enqueueTransition {
        // The wipe and the new root stack are made in the same producer run, before the REPLACE
        // animation.
        screenRepository.deleteAll()
        Transition(createScreensStack(screens, null).last(), Transition.Direction.REPLACE)
    }

    override fun replaceTop(screens: List<ScreenDescriptor>) = enqueueTransition(ScreenRouterImplReplaceTopClosure(screens, this))

    override fun goToRemoveTop(screens: List<ScreenDescriptor>) = enqueueTransition {
        // With no current screen, requireCurrent throws inside the producer. On a root screen,
        // parent is null and the new screens become a new root.
        val currentScreen = requireCurrent()
        val parent = screenRepository.getParent(currentScreen)
        screenRepository.deleteHierarchyTopBottom(currentScreen)
        Transition(createScreensStack(screens, parent).last(), Transition.Direction.REPLACE_SIBLING)
    }

    override fun handleOnBackPressed(): Boolean {
        // The current screen and its parent are read now, not inside the producer. A press that
        // queues behind another transition still pops the screen that was current when back was
        // pressed.
        val currentScreen = _currentScreen.screen ?: return true
        val parent = screenRepository.getParent(currentScreen) ?: return true
        enqueueTransition {
            screenRepository.deleteHierarchyTopBottom(currentScreen)
            Transition(parent, Transition.Direction.BACKWARD)
        }
        // False means the router has taken over the back press.
        return false
    }

    /** Shows the screen as a dialog above the current one, until the dialog is closed; its stack entry goes with it. */
    override fun showDialogScreen(screen: ScreenDescriptor) {
        // The dialog's screen row is created outside the transition queue and without the lock, as
        // a child of the current screen. currentContainer and the saved screen stay as they are.
        activityScope.launchSafe {
            val dialogScreen = createScreensStack(listOf(screen), _currentScreen.screen).single()
            val container = screenContainerManager.buildContainer(dialogScreen, activityScope)
            try {
                // The cast throws for a container that is not a ComposeScreenContainer; the
                // finally block still cleans up.
                dialogManager.dialog(ScreenRouterImplShowDialogScreenClosure1x1(container as ComposeScreenContainer))
            } finally {
                // Runs whether the dialog returns, throws or is cancelled, so the container's
                // scope is cancelled and the dialog's rows are deleted in every case.
                container.cancel()
                screenRepository.deleteHierarchyTopBottom(dialogScreen)
            }
        }
    }

    private fun enqueueTransition(transitionProducer: () -> Transition) {
        // Each call launches its own coroutine and returns immediately; callers never wait for the
        // transition.
        activityScope.launch {
            try {
                currentTransition.withLock {
                    val transition = withContext(
                        db.asyncTransactionContext,
                        ScreenRouterImplEnqueueTransitionInvokeSuspendInlinedWithTransactionClosure1x1(db, transitionProducer),
                    )
                    executeTransition(transition)
                }
                // Only the first transition that completes without throwing launches this block;
                // later ones skip it.
                if (!fullyDrawnReported) {
                    fullyDrawnReported = true
                    launch(block = ScreenRouterImplEnqueueTransitionClosure1x2(this@ScreenRouterImpl))
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so that ending activityScope stops the coroutine
                // instead of showing an error. On the JVM, kotlinx's CancellationException is this
                // same java.util.concurrent class.
                if (e is CancellationException) throw e
                // Any other failure, whether from the producer, the transaction or the animation,
                // is handled in a new child coroutine after withLock has released the lock.
                launch(block = ScreenRouterImplEnqueueTransitionClosure1x1(this@ScreenRouterImpl, e))
            }
        }
    }

    /**
     * The new container and the saved screen are recorded before the animation starts, so a
     * failure during show still leaves the new screen recorded as current. Callbacks run only
     * after both animations finish.
     */
    private suspend fun executeTransition(transition: Transition) {
        val oldScreen = currentContainer
        val newScreen = screenContainerManager.buildContainer(transition.screen, activityScope)
        currentContainer = newScreen
        _currentScreen.screen = transition.screen
        dbStateChangeDebugger.debug("router", transition.direction.name, transition.screen)
        show(oldScreen, newScreen, transition.direction)
        // callbacks is a Dagger Lazy, resolved on the first navigation. Each callback gets the old
        // container (null the first time) and the new one.
        callbacks.get().forEach { it.onNavigation(oldScreen, newScreen) }
    }

    /** A screen that failed while being shown is replaced by the error screen, on the same stack entry. */
    suspend fun replaceCurrentContainerScreenWithErrorContainer(e: Throwable) {
        val oldScreen = currentContainer
        // With no current screen there is nothing to stand in for, so e is rethrown to the caller.
        val screen = _currentScreen.screen ?: throw e
        val errorScreen = screenContainerManager.buildErrorContainer(screen, e, activityScope)
        currentContainer = errorScreen
        // Uses the REPLACE animation, leaves the database untouched and does not notify the
        // callbacks.
        show(oldScreen, errorScreen, Transition.Direction.REPLACE)
    }

    /**
     * Returns only when both animations have ended, because coroutineScope waits for its children.
     * This keeps enqueueTransition's lock held until the swap is on screen.
     */
    private suspend fun show(oldScreen: ScreenContainer?, newScreen: ScreenContainer, direction: Transition.Direction) {
        // Throws ClassCastException if the navigation container is not a FrameLayout.
        val container = routerNavigationContainerProvider.navigationContainer as FrameLayout
        val (oldAnim, newAnim) = when (direction) {
            Transition.Direction.FORWARD -> routerTransitionAnimator.getTransitionAnimation(false, false, false)
            Transition.Direction.BACKWARD -> routerTransitionAnimator.getTransitionAnimation(false, false, true)
            Transition.Direction.REPLACE -> routerTransitionAnimator.getTransitionAnimation(false, true, false)
            Transition.Direction.REPLACE_SIBLING -> routerTransitionAnimator.getSiblingAnimation()
        }
        val oldView = oldScreen?.view
        val removeOld = ScreenRouterImplExecuteTransitionRemoveOldClosure(oldScreen, oldView, container)
        // Reading newScreen.view calls buildView on first access (lazy with no synchronisation),
        // so the new screen's view is built here, on this coroutine, inside the lock.
        val addNew = ScreenRouterImplExecuteTransitionAddNewClosure(container, newScreen.view, this)
        coroutineScope {
            if (oldView != null) {
                launch(block = ScreenRouterImplExecuteTransitionClosure4x1(this@ScreenRouterImpl, oldView, oldAnim, removeOld))
            } else {
                // With no old view, as on the first transition, removeOld runs at once and the new
                // view animates in alone.
                removeOld()
            }
            // The new view's animation runs alongside the old one's, in a separate child
            // coroutine.
            launch(block = ScreenRouterImplExecuteTransitionClosure4x2(addNew, this@ScreenRouterImpl, newScreen.view, newAnim))
        }
    }

    /**
     * Suspends until the animation listener resumes the continuation. If the coroutine is
     * cancelled first, clearAnimation stops the view's animation.
     */
    suspend fun animate(view: View, anim: Int) = suspendCancellableCoroutine { continuation ->
        val animation = routerTransitionAnimator.getAnim(anim)
        animation.setAnimationListener(ScreenRouterImplAnimateClosure2x1(continuation))
        view.startAnimation(animation)
        continuation.invokeOnCancellation { view.clearAnimation() }
    }

    /**
     * The saved-state owner Compose needs on the root view; the activity keeps none, and the screens keep their state
     * in the screen database, so it starts empty and follows the activity's lifecycle.
     */
    private class ViewTreeSavedState(owner: LifecycleOwner) : SavedStateRegistryOwner {
        private val registry = LifecycleRegistry(this)
        /**
         * performRestore has to run while the registry is still INITIALIZED, which is why it
         * happens during construction. With null there is nothing to restore, so every consumer
         * starts without saved state.
         */
        private val controller = SavedStateRegistryController.create(this).apply { performRestore(null) }
        override val lifecycle get() = registry
        override val savedStateRegistry get() = controller.savedStateRegistry

        init {
            // Adding the observer replays the owner's events up to its current state, so the
            // registry catches up even though the owner's onCreate has already begun.
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> registry.handleLifecycleEvent(event) })
        }
    }
}
