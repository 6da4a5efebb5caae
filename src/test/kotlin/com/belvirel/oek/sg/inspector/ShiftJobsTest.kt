package com.belvirel.oek.sg.inspector

import group.infotech.mp.functions.request.RequestEntitySyncManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The work shift, the drawer's first screen. */
@RunWith(RobolectricTestRunner::class)
class ShiftJobsTest {

    @Test
    fun `the day shift shows its order and completing it is saved and sent`() = inspector {
        shows("Наряд №101", "Смена не начата", "01.06.2025", "ул. Ленина", "пр. Мира")
        click("Завершить смену")
        await("shift completed") { rows("SELECT status FROM shift WHERE id = 101").single()["status"] == "COMPLETED" }
        // The status label follows the stored change.
        shows("Смена завершена")
        runWork(RequestEntitySyncManager.RequestWorker::class.java)
        assertTrue(standIn.log(), received("PATCH /mp-backend/objects/shift/101"))
    }
}
