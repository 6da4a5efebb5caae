package com.belvirel.oek.sg.inspector

import group.infotech.mp.functions.request.RequestEntitySyncManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The planning of the day's street parts from the drawer, its filter, and the filter of the shift's parts. */
@RunWith(RobolectricTestRunner::class)
class PlanningJobsTest {

    private fun Inspector.planning() {
        drawer("Планирование: день")
        await("the planning") { router.currentScreenCode() == "DayPlanning" }
    }

    /** Opens the filter [code] from the toolbar, picks the monthly periodicity, saves: the periodicities saved in [table]. */
    private fun Inspector.filter(code: String, table: String): Any? {
        click("ФИЛЬТР")
        await("opens $code") { router.currentScreenCode() == code }
        shows("Ежемесячно", "Ежеквартально")
        // Only the periodicities of the day shift may be offered, so this label must be missing.
        assertTrue("Еженедельно" !in texts()) // the night's periodicity
        click("Ежемесячно")
        idle()
        click("СОХРАНИТЬ")
        await("back from $code") { router.currentScreenCode() != code }
        // single() fails unless the table holds exactly one day row, so each filter keeps one row
        // per shift type.
        return rows("SELECT periodicities FROM $table WHERE shiftType = 'day'").single()["periodicities"]
    }

    @Test
    fun `the planning lists the day's street parts and tapping one toggles its selection, saved and sent`() = inspector {
        planning()
        shows("ул. Ленина", "пр. Мира")
        click("пр. Мира")
        // The stored false is accepted either as a number or as a boolean.
        await("unselected") { rows("SELECT selected FROM planned_street_part_day WHERE id = 2").single()["selected"].toString() in setOf("0", "false") }
        runWork(RequestEntitySyncManager.RequestWorker::class.java)
        assertTrue(standIn.log(), received("PATCH /mp-backend/objects/planned_street_part_day/2"))
    }

    @Test
    fun `the planning filter saves the periodicities picked`() = inspector {
        planning()
        // A monthly pick is stored as "MONTH_DAY".
        assertEquals("MONTH_DAY", filter("DayPlanningFilter", "planning_filter"))
    }

    @Test
    fun `the shift's filter saves the periodicities picked`() = inspector {
        assertEquals("MONTH_DAY", filter("DayPlannedStreetPartFilter", "shift_filter"))
    }
}
