/*
 * Turns each incoming notification push into a system notification. An interceptor registered for
 * the push's code runs synchronously first. A coroutine on the main thread then checks or requests
 * the notification permission and shows the push. The unread count is refreshed without waiting
 * for that coroutine. A collapse of pending pushes only refreshes the count, and logout cancels
 * the notifications this app has posted.
 */
package group.infotech.mp.config.notificationpush

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.android.permission.PermissionService
import group.infotech.android.pushservice.PushMessageProcessor
import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadManager
import group.infotech.mp.config.notificationpush.ui.NotificationPushUiIntentManager
import group.infotech.mp.config.ui.R
import group.infotech.mp.login.LogoutStep
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the backend's notification pushes as system notifications: a tap opens the app with the push (NotificationPushUiManager
 * takes it from there), the action marks it read. Each push, and each collapse of pushes, refreshes the archive's unread count.
 * [interceptors] run first for the pushes of their code.
 */
class NotificationPushManager(
    private val scope: CoroutineScope,
    private val permissionService: PermissionService,
    private val activityBackgroundManager: ActivityBackgroundManager,
    private val ctx: Context,
    private val markReadManager: NotificationMarkReadManager,
    private val uiIntentManager: NotificationPushUiIntentManager,
    private val unreadCount: NotificationArchiveUnreadCount,
    private val interceptors: Map<String, @JvmSuppressWildcards (NotificationPushModel) -> Unit>,
) : PushMessageProcessor<NotificationPushModel>, LogoutStep {

    private val notificationManager = NotificationManagerCompat.from(ctx)

    override fun processPushMessage(data: NotificationPushModel) {
        // Runs before the display coroutine is launched, whatever the permission outcome.
        interceptors[data.code]?.invoke(data)
        scope.launch(Dispatchers.Main) {
            // The permission can only be asked for while an activity is there to ask it
            val permission = Manifest.permission.POST_NOTIFICATIONS
            // With no activity present the request is skipped, and the push is neither shown nor
            // queued for later.
            if (permissionService.hasPermission(permission) ||
                activityBackgroundManager.hasAnyActivity && permissionService.request(arrayOf(permission))
            ) {
                show(data)
            }
        }
        unreadCount.refreshUnreadCount()
    }

    /**
     * Fired when pending pushes were dropped, so only the count can be brought up to date.
     */
    override fun onPushCollapsed() {
        unreadCount.refreshUnreadCount()
    }

    override fun onLogout() {
        notificationManager.cancelAll()
    }

    private fun show(model: NotificationPushModel) {
        // The channel is created before every notification; the platform treats creating an
        // existing channel id as an update, not a duplicate.
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL, ctx.getString(R.string.notification_push_channel), NotificationManager.IMPORTANCE_DEFAULT),
        )
        // The id comes from the code and the creation time, so a later push with both equal
        // replaces the earlier notification instead of adding one. The same id goes to the
        // mark-read intent.
        val id = Objects.hash(model.code, model.createdDate)
        // A missing level is shown like INFO, with the info icon.
        val icon = when (model.level) {
            NotificationPushModel.Level.WARN -> R.drawable.notification_warn
            NotificationPushModel.Level.ERROR -> R.drawable.notification_error
            else -> R.drawable.notification_info
        }
        val notification = NotificationCompat.Builder(ctx, CHANNEL)
            .setSmallIcon(icon)
            .setContentTitle(model.name)
            .setContentText(model.description)
            .setStyle(NotificationCompat.BigTextStyle().bigText(model.description))
            .setWhen(model.createdDate ?: System.currentTimeMillis())
            .setShowWhen(true)
            .setContentIntent(uiIntentManager.createIntentWithNotificationPushForLauncherActivity(model))
            .addAction(0, ctx.getString(R.string.notification_mark_read), markReadManager.markReadIntentCreate(model, id))
            .setAutoCancel(true)
            .build()
        notificationManager.notify(id, notification)
    }

    companion object {
        /**
         * Channel id shared by the notifications this class posts.
         */
        private const val CHANNEL = "notification-push"
    }
}
