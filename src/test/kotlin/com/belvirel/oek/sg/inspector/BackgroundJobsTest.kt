package com.belvirel.oek.sg.inspector

import android.provider.Settings
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityDictionaryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** The app's own jobs of a session: the login steps and sessions it starts, and what it does on its next start. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    @Test
    fun `a login downloads the LO class icons and builds the periodicities of each shift type`() = inspector {

        await("the periodicities") { PeriodicityDictionaryManager.periodicitiesByShift.isNotEmpty() }
        val byShift = PeriodicityDictionaryManager.periodicitiesByShift
        assertEquals(mapOf("day" to listOf("Ежемесячно", "Ежеквартально"), "night" to listOf("Еженедельно")),
            byShift.mapValues { (_, codes) -> codes.values.map { it.name } })
        assertNotNull(byShift.getValue("night").getValue("WEEK_NIGHT").classIcon)
        (1..3).forEach { assertTrue(standIn.log().contains("GET /filestorage/files/11111111-0000-4000-8000-00000000000$it/content ")) }
    }

    @Test
    fun `with automatic time off the local time guard refuses the login with its message`() = inspector(login = null) {
        Settings.Global.putInt(application.contentResolver, Settings.Global.AUTO_TIME, 0)

        logIn("inspector_day@corp.example")

        val message = application.getString(R.string.local_time_must_auto_message)
        await("the guard's dialog") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() } == message }
        assertEquals("LoginScreen", router.currentScreenCode())
    }

    @Test
    fun `a screen of an ended shift restored at the next start is reset to the shift`() = inspector {
        click("ул. Ленина")
        await("the street part") { router.currentScreenCode() == "DayPlannedStreetPartDetail" }

        reopen()

        await("the shift") { router.currentScreenCode() == "Shift" }
    }
}
