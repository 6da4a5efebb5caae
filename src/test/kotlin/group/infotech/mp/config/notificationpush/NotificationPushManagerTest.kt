/*
 * Delivers one push message through PushServiceMessageProcessor to a NotificationPushManager
 * assembled as the component assembles it, then checks what the system notification manager holds.
 * The first test grants POST_NOTIFICATIONS and follows the posted notification's content, its tap
 * intent and its mark-read action back to the same push. The second leaves the permission out. In
 * both, the archive's unread count is refreshed through the recording RequestContainerManager,
 * whose list shows which request chains ran.
 */
package group.infotech.mp.config.notificationpush

import com.belvirel.oek.sg.inspector.appComponent
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkManager
import com.squareup.moshi.Moshi
import group.infotech.android.activity.ActivityBackgroundManagerImpl
import group.infotech.android.permission.PermissionServiceImpl
import group.infotech.android.pushservice.PushServiceMessageProcessor
import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadManager
import group.infotech.mp.config.notificationpush.ui.NotificationPushUiIntentManager
import group.infotech.mp.config.ui.R
import group.infotech.mp.context.MpContext
import group.infotech.mp.requestcontainer.RequestContainer
import group.infotech.mp.requestcontainer.RequestContainerManager
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationPushManagerTest {

    private val ctx = RuntimeEnvironment.getApplication().also { appComponent() } // the app started, as its loggers need
    /**
     * The same plain Moshi decodes the push in the processor and in the assertions, so like
     * parsing is compared.
     */
    private val moshi = Moshi.Builder().build()

    // The archive's unread count runs its request chain through this
    private val executed = mutableListOf<RequestContainer>()
    private val requests = object : RequestContainerManager {
        override fun contextToJson(requestContainer: RequestContainer, mpContext: MpContext) = emptyMap<Any, Any>()
        // Records the container; the result is add's Boolean.
        override suspend fun execute(requestContainer: RequestContainer, mpContext: MpContext): Any? = executed.add(requestContainer)
    }

    /**
     * level WARN picks the warning icon, createdDate becomes the notification time, and name and
     * description become its title and text.
     */
    private val push = """{"code":"ShiftAssigned","name":"Назначена смена","description":"Ночная смена, 12 участков","level":"WARN",""" +
        """"createdDate":1765400000000,"payload":{"shiftId":7},"entityLink":{"entity":"shift","entityId":7},"sendToArchive":true}"""

    // The push as FcmMessageProcessor hands it on, to the manager as the component makes it
    private fun deliver() {
        // The login-manager provider throws, so delivering and building the intents must not need
        // it.
        val intents = NotificationPushIntentManager({ error("no login manager") }, moshi, ctx)
        val activities = ActivityBackgroundManagerImpl(ctx)
        // An Unconfined scope makes the unread-count refresh run at once, before the assertions.
        val manager = NotificationPushManager(
            MainScope(), PermissionServiceImpl(ctx, activities), activities, ctx,
            NotificationMarkReadManager(ctx, { WorkManager.getInstance(ctx) }, { error("no work") }, intents),
            NotificationPushUiIntentManager(ctx, intents), NotificationArchiveUnreadCount(CoroutineScope(Dispatchers.Unconfined), requests), emptyMap(),
        )
        // The processor picks the manager by the message type and passes it the push JSON.
        PushServiceMessageProcessor(moshi, mapOf("mp-backend-notification-push" to Provider { manager })).process("mp-backend-notification-push", push)
        // Runs what MainScope has posted to the main looper, so the manager has finished before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `a notification push becomes a system notification that opens the app with it and can be marked read`() {
        // Granted before delivery so the manager may post.
        shadowOf(ctx).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(ctx.getSystemService(NotificationManager::class.java))
        deliver()
        // Exactly one notification must be posted.
        val shown = notifications.allNotifications.single()
        assertEquals("Назначена смена", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ночная смена, 12 участков", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(R.drawable.notification_warn, shown.smallIcon.resId)
        assertEquals(1765400000000, shown.`when`)
        val model = moshi.adapter(NotificationPushModel::class.java).fromJson(push)
        // The saved intent behind the PendingIntent shows where a tap leads.
        val opened = shadowOf(shown.contentIntent).savedIntent
        // A tap opens the app's launcher activity.
        assertEquals(ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)!!.component, opened.component)
        // The intent carries the whole push as JSON under notification-push.
        assertEquals(model, moshi.adapter(NotificationPushModel::class.java).fromJson(opened.getStringExtra("notification-push")!!))
        val markRead = shown.actions.single()
        assertEquals("Прочитано", markRead.title)
        val marked = shadowOf(markRead.actionIntent).savedIntent
        assertEquals(model, moshi.adapter(NotificationPushModel::class.java).fromJson(marked.getStringExtra("notification-push")!!))
        // The action's notification_id points back at the shown notification; with the extra
        // missing, 0 would be looked up instead.
        assertEquals(shown, notifications.getNotification(marked.getIntExtra("notification_id", 0)))
        // The push also triggers exactly one unread-count request chain.
        assertEquals(listOf(RequestContainer.requestchain("NotificationArchiveUnreadCount")), executed)
    }

    @Test
    fun `without the permission and no activity to ask it, the push only refreshes the unread count`() {
        // No permission is granted and no activity is running to request it.
        deliver()

        assertEquals(0, shadowOf(ctx.getSystemService(NotificationManager::class.java)).size())
        // The unread count is still refreshed though nothing is posted.
        assertEquals(listOf(RequestContainer.requestchain("NotificationArchiveUnreadCount")), executed)
    }
}
