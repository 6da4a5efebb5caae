/*
 * Starts the app, then runs navigation functions parsed from JSON through a screen component built
 * for the router's current screen, just as the screen on top runs its own functions. The fields
 * take the router and the navigation container from the activity's UI component. shown() is the
 * container's top child. The local await() requires both the expected screen code and a single
 * child, so it only passes once a transition has removed the old view. Each run() builds a new
 * component bound to whichever screen is current at that moment.
 */
package com.belvirel.oek.sg.inspector

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import group.infotech.mp.config.function.creation.FunctionCreator
import group.infotech.mp.config.screen.FunctionsImpl
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.dialog.DialogManagerImpl
import group.infotech.mp.screen.container.ScreenContainerManager
import group.infotech.mp.screen.router.RouterNavigationContainerProvider
import group.infotech.mp.screen.router.ScreenRouterImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The config's navigation functions, run by the screen on top as its own functions are, move the app's router. */
@RunWith(RobolectricTestRunner::class)
class RouterTest {
    private val activity = startApp()
    /**
     * The cast to the generated implementation reaches providers that the interface does not
     * expose.
     */
    private val ui = activity.getSystemService(App.UiComponent::class.java) as DaggerApp_Component.UiComponentImpl
    private val router = ui.router() as ScreenRouterImpl
    private val container = (ui.coordinatorImplProvider.get() as RouterNavigationContainerProvider).navigationContainer as ViewGroup

    private fun shown(): View = container.getChildAt(container.childCount - 1)

    private fun run(function: String) {
        // The component is bound to the current screen, so functions act as if that screen had run
        // them.
        val screen = (ui.screenContainerManagerProvider.get() as ScreenContainerManager)
            .buildComponent(router.requireCurrent(), CoroutineScope(Dispatchers.Main)) as DaggerApp_Component.ScreenComponentImpl
        val creator = appComponent().functionCreatorProvider.get() as FunctionCreator
        (screen.functionsImplProvider.get() as FunctionsImpl).function(creator.parseFunction(function)).executeAsync(EmptyMpContext)
        // Gives the asynchronous execution half a second on the main looper before the caller
        // waits.
        idle()
    }

    private fun await(code: String) = awaitUntil({ "${router.currentScreenCode()} ${texts()}" }) {
        // A second child means the previous screen's view is still attached.
        router.currentScreenCode() == code && container.childCount == 1
    }

    @Test
    fun `goto-screen, replace-top, goback and dialog-screen move the stack, a code without a container is empty, a failing one the error`() {
        run("""{"type": "goto-screen", "screen": "FeaturesScreen"}""")
        await("FeaturesScreen")
        assertTrue(shown() is ComposeView && "Фичи" in texts())

        run("""{"type": "goto-screen", "screen": "Nothing"}""")
        await("Nothing")
        // A code that has no container is shown as a bare View, not a subclass.
        assertEquals(View::class.java, shown().javaClass)

        // replaces the stack from the screen of that code up: LoginScreen, FeaturesScreen, Nothing -> LoginScreen, FeaturesScreen
        run("""{"type": "replace-top", "screen": "FeaturesScreen"}""")
        await("FeaturesScreen")
        run("""{"type": "goback"}""")
        // goback pops FeaturesScreen, which leaves LoginScreen on top.
        await("LoginScreen")
        assertTrue("Войти" in texts())

        run("""{"type": "dialog-screen", "screen": "FeaturesScreen"}""")
        awaitUntil { "Фичи" in texts() }
        // A dialog screen opens over the stack and leaves the router's current screen unchanged.
        assertEquals("LoginScreen", router.currentScreenCode())
        (ui.dialogManagerImplProvider.get() as DialogManagerImpl).currentDialog!!.cancel()
        awaitUntil { "Фичи" !in texts() }

        // a defect's detail without its defect fails in its composition: the error screen takes its place
        run("""{"type": "goto-screen", "screen": "DayDefectDetail"}""")
        // The error screen is shown as a TextView under the failing screen's code.
        awaitUntil { router.currentScreenCode() == "DayDefectDetail" && shown() is TextView }
    }
}
