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
    fun `a login downloads the LO class icons and builds the periodicities of each shift type`() = StandIn().use { standIn -> LoggedInApp(standIn).use { app ->

        app.waitFor("the periodicities") { PeriodicityDictionaryManager.periodicitiesByShift.isNotEmpty() }
        val byShift = PeriodicityDictionaryManager.periodicitiesByShift
        assertEquals(mapOf("day" to listOf("Ежемесячно", "Ежеквартально"), "night" to listOf("Еженедельно")),
            byShift.mapValues { (_, codes) -> codes.values.map { it.name } })
        assertNotNull(byShift.getValue("night").getValue("WEEK_NIGHT").classIcon)
        (1..3).forEach { assertTrue(standIn.log().contains("GET /filestorage/files/11111111-0000-4000-8000-00000000000$it/content ")) }
    } }

    @Test
    fun `with automatic time off the local time guard refuses the login with its message`() = StandIn().use { standIn -> LoggedInApp(standIn, login = null).use { app ->
        Settings.Global.putInt(app.app.contentResolver, Settings.Global.AUTO_TIME, 0)

        app.logIn("inspector_day@corp.example")

        val message = app.app.getString(R.string.local_time_must_auto_message)
        app.waitFor("the guard's dialog") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() } == message }
        assertEquals("LoginScreen", app.router.currentScreenCode())
    } }

    @Test
    fun `a screen of an ended shift restored at the next start is reset to the shift`() = StandIn().use { standIn -> LoggedInApp(standIn).use { app ->
        click(app.activity, "ул. Ленина")
        app.waitFor("the street part") { app.router.currentScreenCode() == "DayPlannedStreetPartDetail" }

        app.reopen()

        app.waitFor("the shift") { app.router.currentScreenCode() == "Shift" }
    } }
}
