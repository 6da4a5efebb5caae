/*
 * Robolectric test that a fresh install opens on the login screen, which shows the current stand's
 * entry and the login form's texts.
 */
package com.belvirel.oek.sg.inspector

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun `a fresh install starts on the login screen, with the current stand to pick from`() {
        val activity = startApp()

        assertEquals("LoginScreen", router(activity).currentScreenCode())
        // containsAll ignores order and any other texts on screen.
        assertTrue(texts().containsAll(listOf("dev https://api.dev.example", "Логин", "Пароль", "Войти")))
    }
}
