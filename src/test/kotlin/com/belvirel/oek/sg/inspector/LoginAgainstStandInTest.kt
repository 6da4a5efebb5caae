package com.belvirel.oek.sg.inspector

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 15: a login on the app's own login screen against the server stand-in reaches the drawer's first screen. */
@RunWith(RobolectricTestRunner::class)
class LoginAgainstStandInTest {

    @Test
    fun `a login on the login screen opens the day shift with the server's rows`() = StandIn().use { standIn ->
        val activity = Robolectric.buildActivity(App.MainActivity::class.java).setup().get()
        val router = (activity.getSystemService(App.UiComponent::class.java) as App.UiComponent).router()
        settle()
        assertEquals("LoginScreen", router.currentScreenCode())

        enterText("Логин", "inspector_day@corp.example")
        enterText("Пароль", "Password")
        click("Войти")

        val opened = idleUntil { router.currentScreenCode() == "Shift" && "ул. Ленина" in texts() }
        assertTrue("${router.currentScreenCode()}: ${semanticsTree()}\n${standIn.log()}", opened)
        val shown = texts()
        // the day shift (seed.json's shift 101), its status from the data config, and its selected street parts
        assertEquals("Наряд №101", shown.first())
        assertTrue(shown.toString(), shown.containsAll(listOf("Смена не начата", "01.06.2025", "5001", "пр. Мира")))
        assertFalse(shown.toString(), "ул. Садовая" in shown)
    }
}
