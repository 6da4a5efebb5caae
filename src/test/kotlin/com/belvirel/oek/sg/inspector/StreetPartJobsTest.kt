/*
 * Opens street part 1 from its row and checks its details and lamps. It then waits for the global
 * map's style to gain the DayStreetGeo source. Starting the round must store STARTED, and the sync
 * worker must then send the row's PATCH.
 */
package com.belvirel.oek.sg.inspector

import group.infotech.mp.functions.request.RequestEntitySyncManager
import group.infotech.mp.map.BboxExpression
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A planned street part of the shift, opened from its row, and its layer on the global map. */
@RunWith(RobolectricTestRunner::class)
class StreetPartJobsTest {

    @Test
    fun `a street part shows its details, lamps and map layer, and starting its round is saved and sent`() = inspector {
        open("ул. Ленина", "DayPlannedStreetPartDetail")
        shows("Наряд №101 / Участок №5001", "Ежемесячно", "д. 1–15", "30.06.2025", "1001", "1002")
        val map = activity.getSystemService(BboxExpression._Component::class.java)!!.globalMap // its layer on the map
        // The style is null until it loads, so comparing with true also covers a map that is not
        // ready yet.
        await("the street part on the map") { map.mapboxMap.style?.sources?.containsKey("DayStreetGeo") == true }
        click("НАЧАТЬ ОБХОД")
        // Only row 1, the part that was opened, is checked.
        await("started") { rows("SELECT status FROM planned_street_part_day WHERE id = 1").single()["status"] == "STARTED" }
        runWork(RequestEntitySyncManager.RequestWorker::class.java)
        assertTrue(standIn.log(), received("PATCH /mp-backend/objects/planned_street_part_day/1"))
    }
}
