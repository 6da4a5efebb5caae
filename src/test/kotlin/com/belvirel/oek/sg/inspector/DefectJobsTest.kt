package com.belvirel.oek.sg.inspector

import group.infotech.mp.functions.request.RequestEntitySyncManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** S4–S6: a defect's detail, a new defect and a defect's edit, reached from the shift through a street part and its lamp. */
@RunWith(RobolectricTestRunner::class)
class DefectJobsTest {

    private fun Inspector.lamp() {
        open("ул. Ленина", "DayPlannedStreetPartDetail")
        open("1002", "DayStreetPartLoDetail")
    }

    @Test
    fun `a defect's detail shows it and confirming it is saved and sent`() = inspector {
        lamp()
        open("9001", "DayDefectDetail")
        shows("Не горит")
        click("Подтвердить")
        await("confirmed") { rows("SELECT status FROM defect WHERE id = 9001").single()["status"] == "CONFIRMED" }
        runWork(RequestEntitySyncManager.RequestWorker::class.java)
        assertTrue(standIn.log(), received("POST /mp-backend/objects/defect"))
    }
}
