package com.belvirel.oek.sg.inspector

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginAgainstStandInTest {

    @Test
    fun `a login on the login screen opens the day shift with the server's rows`() = StandIn().use { standIn ->
        val activity = Robolectric.buildActivity(App.MainActivity::class.java).setup().get()
        val router = (activity.getSystemService(App.UiComponent::class.java) as App.UiComponent).router()
        idleUntil(activity) { router.currentScreenCode() == "LoginScreen" }

        enterText(activity, "Логин", "inspector_day@corp.example")
        enterText(activity, "Пароль", "Password")
        click(activity, "Войти")

        val opened = idleUntil(activity, 20_000) { router.currentScreenCode() == "Shift" && texts(activity).contains("ул. Ленина") }
        println(semanticsTree(activity))
        assertTrue("${router.currentScreenCode()}: ${texts(activity)}\n${standIn.log()}", opened)
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("пр. Мира", "01.06.2025")))
        assertEquals("Shift", router.currentScreenCode())
    }
}
