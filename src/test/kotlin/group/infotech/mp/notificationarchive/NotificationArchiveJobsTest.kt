/*
 * Drives the drawer's notification archive in the running app: it opens with one new notification,
 * reading it moves it to the read tab, and clearing empties the table. Each step is checked both
 * on screen and in the notifications table.
 */
package group.infotech.mp.notificationarchive

import com.belvirel.oek.sg.inspector.click
import com.belvirel.oek.sg.inspector.inspector
import com.belvirel.oek.sg.inspector.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The archive of the server's notifications, opened from the drawer. */
@RunWith(RobolectricTestRunner::class)
class NotificationArchiveJobsTest {

    @Test
    fun `the drawer opens the new notifications, which are marked read and cleaned`() = inspector {
        drawer("Уведомления")
        await("the new notification") {
            router.currentScreenCode() == "NotificationArchive" &&
                texts().containsAll(listOf("НОВЫЕ (1)", "Смена изменена", "В дневную смену добавлен участок"))
        }
        // The second toolbar button marks the shown notification read; the row's read column
        // becomes 1.
        toolbarButton(1)
        await("the notification read") { texts().containsAll(listOf("НОВЫЕ", "ПРОЧИТАННЫЕ (1)")) && "Смена изменена" !in texts() }
        assertEquals(1L, rows("SELECT read FROM notifications").single()["read"])
        click("ПРОЧИТАННЫЕ (1)")
        shows("Смена изменена")
        // The first toolbar button clears the read notifications, which deletes their rows from
        // the table.
        toolbarButton(0)
        await("no notifications") { texts().containsAll(listOf("НОВЫЕ", "ПРОЧИТАННЫЕ")) && "Смена изменена" !in texts() }
        assertEquals(0, rows("SELECT id FROM notifications").size)
    }
}
