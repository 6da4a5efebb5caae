package group.infotech.mp.screen.container

import android.app.Activity
import android.view.View
import group.infotech.mp.screen.Screen
import group.infotech.mp.ui.UiCoroutineScope
import group.infotech.mp.ui.UiErrorReporter
import kotlinx.coroutines.cancel

/** A screen on the router's stack: its view, built once, and the scope its work runs in, cancelled when it is left. */
abstract class ScreenContainer(dependencies: Dependencies) {
    class Dependencies(
        val scope: UiCoroutineScope,
        val act: Activity,
        val uiErrorReporter: UiErrorReporter,
        val screen: Screen,
    )

    val scope: UiCoroutineScope = dependencies.scope
    val act: Activity = dependencies.act
    val uiErrorReporter: UiErrorReporter = dependencies.uiErrorReporter
    val screen: Screen = dependencies.screen

    /** A form opened over another screen (the app's create and update screens). */
    open val isModal: Boolean get() = false

    val view: View by lazy(LazyThreadSafetyMode.NONE) { buildView() }

    abstract fun buildView(): View

    fun cancel() {
        scope.cancel()
    }
}
