package com.belvirel.oek.sg.inspector

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import group.infotech.mp.config.function.creation.FunctionCreator
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.screen.router.ScreenRouter
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The main activity after a login on its login screen as [login], on the first screen of the server's drawer. */
class LoggedIn(val standIn: StandIn, login: String = "inspector_day@corp.example") {
    val activity: App.MainActivity = Robolectric.buildActivity(App.MainActivity::class.java).setup().get()
    val router: ScreenRouter = (activity.getSystemService(App.UiComponent::class.java) as App.UiComponent).router()
    val component = activity.applicationContext.getSystemService(App.Component::class.java) as DaggerApp_Component.ComponentImpl

    init {
        idleUntil(activity) { router.currentScreenCode() == "LoginScreen" }
        enterText(activity, "Логин", login)
        enterText(activity, "Пароль", "Password")
        click(activity, "Войти")
        assertTrue(standIn.log(), idleUntil(activity) { router.currentScreenCode() == "Shift" })
    }

    /** Waits until [done], failing with what the screen shows. */
    fun waitFor(what: String, done: () -> Boolean) =
        assertTrue("$what: ${router.currentScreenCode()} ${texts(activity)} ${ShadowToast.getTextOfLatestToast()}", idleUntil(activity, 20_000, done))

    /** Opens the drawer as a swipe from the left edge does, and clicks its item [title]. */
    fun drawer(title: String) {
        fun find(v: View): DrawerLayout? = v as? DrawerLayout ?: (v as? ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
        }
        // Robolectric draws no frames, so the drawer is laid out and opened without its slide animation
        val layout = find(activity.window.decorView)!!
        layout.layout(layout.left, layout.top, layout.right, layout.bottom)
        layout.openDrawer(GravityCompat.START, false)
        waitFor("drawer item $title") { texts(activity).contains(title) }
        click(activity, title)
    }

    /** Runs the config function [json] on the screen shown, as its actions do. */
    fun run(json: String) {
        val screens = router.javaClass.getDeclaredField("currentContainer").apply { isAccessible = true }.get(router) as Screens
        screens.function((component.functionCreatorProvider.get() as FunctionCreator).parseFunction(json)).executeAsync(EmptyMpContext)
    }

    /** Clicks the [index]th icon button of the toolbar. */
    fun toolbarButton(index: Int) {
        val buttons = nodes(activity).filter {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && texts(it).isEmpty() && it.boundsInRoot.bottom <= 56f
        }
        buttons[index].config[SemanticsActions.OnClick].action!!()
    }
}
