/*
 * Robolectric tests run through the inspector helper, which drives the app and checks its screens
 * and the requests standIn records. The one test that logs in by itself passes login = null. The
 * tests cover what login sets off, the local time guard, screen restore after a restart, token
 * refresh through WorkManager's test driver, the update check, the inactivity logout and log
 * shipping. Every wait is a condition passed to await.
 */
package com.belvirel.oek.sg.inspector

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityDictionaryManager
import com.belvirel.oek.sg.inspector.shift.ShiftEndStateResetKt
import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.sqlite.preparedstatement.execute
import java.time.LocalDateTime
import java.time.ZoneId
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.slf4j.LoggerFactory
import retrofit2.HttpException
import retrofit2.Response

/** The app's own jobs of a session: the login steps and sessions it starts, and what it does on its next start. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    @Test
    fun `a login downloads the LO class icons and builds the periodicities of each shift type`() = inspector {

        // The periodicities are built in the background after login, so the test waits for the map
        // to fill before it reads it.
        await("the periodicities") { PeriodicityDictionaryManager.periodicitiesByShift.isNotEmpty() }
        val byShift = PeriodicityDictionaryManager.periodicitiesByShift
        // Only the names of each shift type's periodicities are compared, in order: two for day
        // and one for night.
        assertEquals(mapOf("day" to listOf("Ежемесячно", "Ежеквартально"), "night" to listOf("Еженедельно")),
            byShift.mapValues { (_, codes) -> codes.values.map { it.name } })
        assertNotNull(byShift.getValue("night").getValue("WEEK_NIGHT").classIcon)
        (1..3).forEach { assertTrue(standIn.log().contains("GET /filestorage/files/11111111-0000-4000-8000-00000000000$it/content ")) }
    }

    @Test
    fun `with automatic time off the local time guard refuses the login with its message`() = inspector(login = null) {
        // Automatic time is switched off before the login, so that the guard refuses it.
        Settings.Global.putInt(application.contentResolver, Settings.Global.AUTO_TIME, 0)

        logIn("inspector_day@corp.example")

        val message = application.getString(R.string.local_time_must_auto_message)
        // The refusal is an alert dialog whose message is the guard's string resource, and the
        // router stays on the login screen.
        await("the guard's dialog") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() } == message }
        assertEquals("LoginScreen", router.currentScreenCode())
    }

    @Test
    fun `the screen left comes back at the next start, but for one of an ended shift, which is reset to the shift`() = inspector {
        open("ул. Ленина", "DayPlannedStreetPartDetail")
        // Issue 101's seeded shift end is kept so the second half of the test can restore it.
        val seedEnd = rows("SELECT assignedDateTo FROM issues WHERE id = 101").single()["assignedDateTo"]
        // This writes assignedDateTo straight to the underlying database.
        fun shiftEnds(at: Any?) = database.underlying().execute("UPDATE issues SET assignedDateTo = ? WHERE id = 101", arrayOf(at))
        // The end is moved to the current day shift's end, in epoch milliseconds for the system
        // zone, so that at the next start the shift is still running.
        shiftEnds(ShiftEndStateResetKt.currentDayShiftEnd(LocalDateTime.now()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())

        reopen()

        // The detail's title shows first, and the router is checked after settle.
        shows("Наряд №101 / Участок №5001")
        settle()
        assertEquals("DayPlannedStreetPartDetail", router.currentScreenCode())

        // With the seeded end back, the shift counts as ended, so the next start must fall back to
        // the Shift screen.
        shiftEnds(seedEnd)
        reopen()

        // Both conditions must hold at once: the router is on Shift and the detail's title is
        // gone.
        await("the shift") { router.currentScreenCode() == "Shift" && "Наряд №101 / Участок №5001" !in texts() }
    }

    @Test
    fun `the periodic token refresh swaps the session's tokens for new ones`() = inspector {
        val kv = component.keyValueStorageImplProvider.get() as KeyValueStorage
        // The stored tokens are read as text so they can be compared after the refresh.
        val tokens = kv.get("tokens", Any::class.java).toString()
        // single() fails unless exactly one work is enqueued under this unique name.
        val refresh = WorkManager.getInstance(application).getWorkInfosForUniqueWork("AccountsTokenRefresh").get().single()

        // The test driver marks the period delay and all constraints as met, so the periodic work
        // runs now.
        WorkManagerTestInitHelper.getTestDriver(application)!!.run { setPeriodDelayMet(refresh.id); setAllConstraintsMet(refresh.id) }

        // The test passes only once the refresh endpoint was called and the stored tokens changed.
        await("new tokens") { received("POST /mp-backend/device/auth/refresh/") && kv.get("tokens", Any::class.java).toString() != tokens }
    }

    @Test
    fun `the settings' update check asks the chosen stand's update server, which has no newer version`() = inspector {
        drawer("Настройки")
        shows("Проверить обновление")
        click("Проверить обновление")
        await("the stands") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val stands = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // The check first lists the stands in a dialog, and dev is picked by its position in that
        // list.
        stands.clickOnItem(stands.items.indexOf("dev"))

        // The latest-installed toast is the app's answer when there is no newer version.
        await("the answer") { ShadowToast.getTextOfLatestToast() == application.getString(R.string.app_updater_latest_installed) }
        assertEquals(2, Regex("updates.dev.example \"HEAD / ").findAll(standIn.log()).count())
    }

    @Test
    fun `a start after the allowed inactivity ends the session on the login screen`() = inspector {
        val kv = component.keyValueStorageImplProvider.get() as KeyValueStorage

        // Before the restart, the last UI interaction is set 121 minutes back, past the allowed
        // inactivity.
        reopen { kv.set("last_inspector_ui_interaction", System.currentTimeMillis() - 121 * 60_000L, Long::class.javaObjectType) }

        await("the login screen") { router.currentScreenCode() == "LoginScreen" }
    }

    @Test
    fun `the session's log events, but for refused requests and those over two days old, are shipped to the log server once the device is online`() = inspector {
        LoggerFactory.getLogger("group.infotech.Shift").warn("lamp unreachable")
        // One warning that must be shipped, and one error caused by an HTTP 500 refusal that must
        // be dropped.
        LoggerFactory.getLogger("group.infotech.Sync").error("sync refused", HttpException(Response.error<Any>(500, "".toResponseBody())))
        // Nothing is sent while the device is offline.
        assertFalse(received("PUT /mp-backend/device/log"))
        // an event kept over the two days: the first send of the session drops it
        LoggerFactory.getLogger("group.infotech.Shift").warn("three days old")
        val old = "WHERE message = 'three days old'"
        // The event must be stored before its timestamp can be pushed back three days, 3 × 86 400
        // 000 ms.
        await("the event stored") { rows("SELECT * FROM sys_monitoring_logstash $old").isNotEmpty() }
        database.underlying().execute(
            "UPDATE sys_monitoring_logstash SET timestamp = ? $old", arrayOf<Any?>(System.currentTimeMillis() - 3 * 86_400_000L))

        // the phone gets online: its active network now reaches the internet, which the system tells the app's network callbacks
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)!!
        // Both capabilities are added to the active network's capabilities, and the changed object
        // is set back on the shadow.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            capabilities.also { c -> listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)
                .forEach { shadowOf(c).addCapability(it) } })

        // the stand-in writes each entry of a PUT to /mp-backend/device/log as "log <level> <logger>: <message>"
        await("the event shipped") { standIn.log().contains("log WARN Shift: lamp unreachable") }
        // Neither the refused request's event nor the aged one may reach the server.
        assertFalse(standIn.log().contains("sync refused") || standIn.log().contains("three days old"))
    }
}
