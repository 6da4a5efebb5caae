/*
 * Checks the screen that shows the app's recorded HTTP calls. The test grants the notification
 * permission, then waits for the notification titled Запросы and checks that the launcher shortcut
 * of the same label targets the same component. It then starts HttpVisualizerActivity with the
 * shortcut's intent. It opens the newest call and goes back, scrolls to the last row to open the
 * configuration call, and checks its response tab. The activity is torn down in finally whether or
 * not the checks pass.
 */
package group.infotech.mp.httpvisualizer

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.ShortcutManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.belvirel.oek.sg.inspector.Inspector
import com.belvirel.oek.sg.inspector.awaitUntil
import com.belvirel.oek.sg.inspector.click
import com.belvirel.oek.sg.inspector.inspector
import com.belvirel.oek.sg.inspector.nodes
import com.belvirel.oek.sg.inspector.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's HTTP calls, recorded and shown by the visualizer that their notification and the launcher's shortcut open. */
@RunWith(RobolectricTestRunner::class)
class HttpVisualizerJobsTest {

    @Test
    fun `the requests notification and the launcher's shortcut open the recorded calls, the latest first, with its url`() {
        // Granted before the inspector starts the app, so posting the notification is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        inspector { visualize() }
    }

    private fun Inspector.visualize() {
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))
        // Returns null until exactly one notification has that title.
        fun requests() = notifications.allNotifications.singleOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Запросы" }
        await("the requests notification") { requests() != null }
        val shown = requests()!!

        // the launcher's shortcut of the same name opens the same screen
        val shortcut = application.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.single { it.id == "http-visualizer" }
        assertEquals("Запросы", shortcut.shortLabel)
        // The notification's PendingIntent and the shortcut's intent must target the same
        // component.
        assertEquals(shadowOf(shown.contentIntent).savedIntent.component, shortcut.intent!!.component)

        val visualizer = Robolectric.buildActivity(HttpVisualizerActivity::class.java, shortcut.intent).setup()
        try {
            // Waits until the row right under the ОЧИСТИТЬ bar is a path, that is, until a call is
            // listed.
            awaitUntil { texts().run { getOrNull(indexOf("ОЧИСТИТЬ") + 1)?.contains('/') == true } }
            val newest = texts().run { get(indexOf("ОЧИСТИТЬ") + 1) } // the first row under the bar: the path of the latest call
            click(newest)
            // The details screen shows the full https URL, which ends with the path from the list.
            awaitUntil { texts().any { it.startsWith("https://") && it.endsWith("/$newest") } }
            click("Назад")
            awaitUntil { "ОЧИСТИТЬ" in texts() }
            // the configuration's call, the first: its response was kept cut at 4 KB, and shows as it was kept
            val list = nodes().last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && newest in texts(it) }
            // Scrolls to the last index, the oldest call, since the list puts the latest first.
            list.config[SemanticsActions.ScrollToIndex].action!!(list.config[SemanticsProperties.CollectionInfo].rowCount - 1)
            awaitUntil { texts().any { it.startsWith("mp-backend/device/configs/") } }
            click(texts().first { it.startsWith("mp-backend/device/configs/") })
            awaitUntil { "ОТВЕТ" in texts() }
            click("ОТВЕТ")
            // The response tab lists its size row and the response itself.
            awaitUntil { texts().containsAll(listOf("Размер ответа", "60.0 KB", "Ответ")) }
        } finally {
            // The activity is paused, stopped and destroyed in finally, so a failed wait does not
            // leave it running.
            visualizer.pause().stop().destroy()
        }
    }
}
