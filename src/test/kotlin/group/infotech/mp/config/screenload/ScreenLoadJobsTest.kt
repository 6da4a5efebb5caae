package group.infotech.mp.config.screenload

import com.belvirel.oek.sg.inspector.inspector
import com.belvirel.oek.sg.inspector.texts
import group.infotech.mp.db.MpDatabaseProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F9: the screenload function loads what its screens need behind a spinner, then opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreenLoadJobsTest {

    @Test
    fun `screenload without the notifications loads them from the server, then opens the archive`() = inspector {
        (component.mpDatabaseProvider.get() as MpDatabaseProvider).mp().exec("DELETE FROM notifications")
        val before = standIn.log().split("GET /mp-backend/objects/notifications ").size
        run("""{"type": "screenload", "screenload": "OpenNotifications"}""")
        await("the load screen") { router.currentScreenCode() == "ScreenLoadLoadScreen" || router.currentScreenCode() == "NotificationArchive" }
        await("the archive with the loaded notification") {
            router.currentScreenCode() == "NotificationArchive" && "Смена изменена" in texts()
        }
        await("the request") { standIn.log().split("GET /mp-backend/objects/notifications ").size > before }
    }
}
