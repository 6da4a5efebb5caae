/*
 * UI tests inside the inspector harness. Each test empties the local notifications table so the
 * screenload has data to fetch, runs a screenload action from its JSON, and waits on the router's
 * current screen code and the visible texts.
 */
package group.infotech.mp.config.screenload

import com.belvirel.oek.sg.inspector.click
import com.belvirel.oek.sg.inspector.inspector
import com.belvirel.oek.sg.inspector.server
import com.belvirel.oek.sg.inspector.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screenload function loads what its screens need behind a spinner, then opens them, or says what failed and reloads. */
@RunWith(RobolectricTestRunner::class)
class ScreenLoadJobsTest {

    @Test
    fun `screenload without the notifications loads them from the server, then opens the archive`() = inspector {
        database.mp().exec("DELETE FROM notifications")
        // split gives one more piece than there are occurrences of the GET line in the stand's
        // log, so a larger count later means at least one new request.
        val before = standIn.log().split("GET /mp-backend/objects/notifications ").size
        run("""{"type": "screenload", "screenload": "OpenNotifications"}""")
        // Either screen is accepted because the load may finish before the load screen is
        // observed.
        await("the load screen") { router.currentScreenCode() == "ScreenLoadLoadScreen" || router.currentScreenCode() == "NotificationArchive" }
        await("the archive with the loaded notification") {
            router.currentScreenCode() == "NotificationArchive" && "Смена изменена" in texts()
        }
        await("the request") { standIn.log().split("GET /mp-backend/objects/notifications ").size > before }
    }

    @Test
    fun `screenload whose data isn't there after the load says so, and its reload opens the screens once it is`() = inspector {
        // the only notification read on another device: nothing unread is loaded
        val notification = "/mp-backend/objects/notifications/22222222-0000-4000-8000-000000000001"
        // Marks the only notification as read on the server for that login, so the load brings
        // back nothing unread and the screenload shows its error. The PATCH back to unread below
        // restores it before the reload.
        server("PATCH", notification, """{"read": true}""", login = "inspector_day@corp.example")
        database.mp().exec("DELETE FROM notifications")
        run("""{"type": "screenload", "screenload": "OpenNotifications"}""")
        await("the error") { router.currentScreenCode() == "ScreenLoadLoadScreen" && texts().containsAll(listOf("Данные не загружены", "Перезагрузить")) }

        server("PATCH", notification, """{"read": false}""", login = "inspector_day@corp.example")
        // The reload repeats the load, which now finds the unread notification and opens the
        // archive.
        click("Перезагрузить")
        await("the archive with the notification") { router.currentScreenCode() == "NotificationArchive" && "Смена изменена" in texts() }
    }
}
