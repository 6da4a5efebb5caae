package com.belvirel.oek.sg.inspector

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import group.infotech.mp.config.sync.SyncWorker
import group.infotech.mp.functions.request.RequestEntitySyncManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the app saves on its own and sends later: device events of an open shift, the config's syncs, queued requests. */
@RunWith(RobolectricTestRunner::class)
class SyncJobsTest {

    /** Opens the day shift and moves the device until a GPS fix is saved as a device event of the shift. */
    private fun Inspector.gpsFix() {
        // The fixes are simulated on the GPS provider, so fine location is granted and that
        // provider enabled first.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(application.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Shift 101 is set STARTED directly in the table; the device_event rows awaited below must
        // carry this shift id.
        run("""{"type":"update-row","table":"shift","row":{"id":["const",101],"status":["const","STARTED"]}}""")
        var step = 0
        await("a device event of the open shift") {
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                // Each attempt moves the device 0.001° north (about 111 m) with the current time,
                // so every fix reports a new position.
                latitude = 55.75 + 0.001 * step++; longitude = 37.62; time = System.currentTimeMillis()
            })
            rows("SELECT shiftId FROM device_event").any { it["shiftId"] == 101L }
        }
    }

    @Test
    fun `while the shift is open each GPS fix is saved as a device event, which the sync sends and marks sent`() = inspector {
        gpsFix()

        runWork(SyncWorker::class.java)

        assertTrue(standIn.log(), received("POST /mp-backend/objects/device_event"))
        await("the events marked sent") { rows("SELECT sent FROM device_event").all { it["sent"] == 1L } }
    }

    @Test
    fun `a sync that can't reach the server records the error on its events and is retried`() = inspector {
        gpsFix()
        // With the server closed, every request the sync makes fails to connect.
        standIn.close()
        val work = WorkManager.getInstance(application)
        fun sync() = work.getWorkInfosByTag(SyncWorker::class.java.name).get().single()
        // The sync work is tagged with the worker's class name; it has to exist before its
        // constraints can be released below.
        await("the sync enqueued") { work.getWorkInfosByTag(SyncWorker::class.java.name).get().isNotEmpty() }

        // The enqueued sync waits on its constraints; marking them met lets it run once.
        WorkManagerTestInitHelper.getTestDriver(application)!!.setAllConstraintsMet(sync().id)

        await("the error recorded") { rows("SELECT last_error_text FROM sync_status WHERE entity = 'device_event'").any { it["last_error_text"] != null } }
        // A retry leaves the work ENQUEUED with one attempt counted, rather than FAILED or
        // SUCCEEDED.
        await("the retry") { sync().state == WorkInfo.State.ENQUEUED && sync().runAttemptCount == 1 }
        // A failed send marks no event sent.
        assertEquals(0L, rows("SELECT count(*) AS n FROM device_event WHERE sent = 1").single()["n"])
    }

    @Test
    fun `a queued request the server refuses leaves its entity in error and shows the server's message`() = inspector {
        open("ул. Ленина", "DayPlannedStreetPartDetail")
        open("1002", "DayStreetPartLoDetail")
        open("9001", "DayDefectDetail")
        server("DELETE", "/mp-backend/objects/defect/9001")

        click("Удалить")
        // The click only queues the DELETE; the request worker sends it and records the server's
        // answer.
        runWork(RequestEntitySyncManager.RequestWorker::class.java)

        val status = rows("SELECT status, last_error_text FROM sync_status WHERE entity = 'defect' AND entity_id = '9001'").single()
        assertEquals(listOf("ERROR", "Запись не найдена"), listOf(status["status"], status["last_error_text"]))
        await("the server's message") { ShadowToast.getTextOfLatestToast() == "Запись не найдена" }
    }
}
