package com.belvirel.oek.sg.inspector

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A login on the app's own login screen against the server stand-in reaches the drawer's first screen. */
@RunWith(RobolectricTestRunner::class)
class LoginAgainstStandInTest {

    @Test
    fun `a login on the login screen opens the day shift with the server's rows`() = inspector(login = null) {
        // With no login the app opens on its login screen, so the login below is the first one.
        assertEquals("LoginScreen", router.currentScreenCode())

        logIn("inspector_day@corp.example")

        // The wait needs a street from the loaded rows as well as the screen code, because the
        // rows are loaded after the login.
        await("the day shift") { router.currentScreenCode() == "Shift" && "ул. Ленина" in texts() }
        val shown = texts()
        // the day shift (seed.json's shift 101), its status from the data config, and its selected street parts
        assertEquals("Наряд №101", shown.first())
        assertTrue(shown.toString(), shown.containsAll(listOf("Смена не начата", "01.06.2025", "5001", "пр. Мира")))
        assertFalse(shown.toString(), "ул. Садовая" in shown)
        // LoginManagerImpl's steps in their order: the token, the user, the configs, then the data they load
        val steps = listOf("POST /mp-backend/device/auth/", "GET /mp-backend/device/currentUser", "GET /mp-backend/device/configs/",
            "requestaggregate/LoadShiftData").map(standIn.log()::indexOf)
        // Each index must be found (not -1) and be below the next one. For example, [0, 3, 5, 9]
        // passes, while [0, -1, 5, 9] or [0, 5, 3, 9] fails.
        assertTrue("$steps ${standIn.log()}", steps.zipWithNext().all { (a, b) -> a in 0 until b })
    }

    @Test
    fun `a login the server refuses stays on the login screen with the reason`() = inspector(login = null) {
        enterText("Логин", "inspector_day@corp.example")
        enterText("Пароль", "wrong")
        click("Войти")

        // the resolved text, after the exception itself (UiErrorReporterImpl prefixes it)
        await("the refusal") { texts().any { it.endsWith("\nНеверно введен логин или пароль") } }
        assertEquals("LoginScreen", router.currentScreenCode())
        // A refused token stops the login before the user is requested.
        assertFalse(received("GET /mp-backend/device/currentUser"))
    }
}
