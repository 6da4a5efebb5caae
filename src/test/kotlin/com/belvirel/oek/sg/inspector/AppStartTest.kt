package com.belvirel.oek.sg.inspector

import android.os.Looper
import group.infotech.mp.screen.router.ScreenRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun `a fresh install starts on the login screen`() {
        val activity = Robolectric.buildActivity(App.MainActivity::class.java).setup().get()
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        val router = (activity.getSystemService(App.UiComponent::class.java) as App.UiComponent).router()
        println(texts(activity))
        assertEquals("LoginScreen", router.currentScreenCode())
    }
}
