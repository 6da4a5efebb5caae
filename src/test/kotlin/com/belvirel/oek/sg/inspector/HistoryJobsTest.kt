package com.belvirel.oek.sg.inspector

import group.infotech.mp.functions.request.RequestEntitySyncManager
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** A street part's change history, from the street part's menu, and one record's detail. */
@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {

    /** The history list's loading indicator animates: its frames come with the clock, as on a device, not at once. */
    @Before
    fun frames() = ShadowChoreographer.setPaused(true)

    private fun Inspector.history() {
        open("ул. Ленина", "DayPlannedStreetPartDetail")
        toolbarButton(-1) // the street part's menu
        open("История", "StreetPartHistory")
        shows("История участка 5001", "15.05.2025", "Количество объектов")
    }

    @Test
    fun `the history lists the unread changes, the read ones on demand, and a record opened is marked read and sent`() = inspector {
        history()
        assertTrue("20.05.2025" !in texts()) // the record read already
        click("Отображать прочитанные записи")
        shows("20.05.2025", "Ориентир")
        open("Количество объектов", "StreetPartHistoryDetail")
        // The flag is read as 1 or true, whichever form the driver returns.
        assertTrue(rows("SELECT already_read FROM street_part_history WHERE id = 7001").single()["already_read"].toString() in setOf("1", "true"))
        runWork(RequestEntitySyncManager.RequestWorker::class.java)
        assertTrue(standIn.log(), received("PATCH /mp-backend/objects/street_part_history/7001"))
    }

    @Test
    fun `a record shows the new values, and the old ones on demand`() = inspector {
        history()
        open("Количество объектов", "StreetPartHistoryDetail")
        shows("Запись история участка 5001", "Изменены", "Количество объектов", "Стало", "2")
        // Old values stay hidden until asked for.
        assertTrue("Было" !in texts())
        click("Отображать старые значения")
        shows("Было", "1")
    }
}
