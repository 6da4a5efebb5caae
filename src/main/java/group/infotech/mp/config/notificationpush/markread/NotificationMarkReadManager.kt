/*
 * Turns a notification push into background mark-read work. markRead saves the push model as input
 * for a one-time NotificationMarkReadWorker job, which WorkManager runs only while a network is
 * connected. markReadIntentCreate builds a broadcast PendingIntent aimed at
 * NotificationMarkReadBroadcastReceiver that carries the notification id and the model.
 * markReadIntentProcess handles such an intent: it enqueues that work when the intent yields a
 * model, then dismisses the notification.
 */
package group.infotech.mp.config.notificationpush.markread

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import group.infotech.android.work.WorkerInputManager
import group.infotech.mp.config.notificationpush.NotificationPushIntentManager
import group.infotech.mp.config.notificationpush.NotificationPushModel
import javax.inject.Provider
import kotlin.reflect.typeOf

class NotificationMarkReadManager(
    private val ctx: Context,
    private val wm: Provider<WorkManager>,
    private val workerInputManager: Provider<WorkerInputManager>,
    private val notificationPushIntentManager: NotificationPushIntentManager,
) {
    private val notificationManager = NotificationManagerCompat.from(ctx)

    fun markRead(model: NotificationPushModel) {
        val request = OneTimeWorkRequestBuilder<NotificationMarkReadWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        // The input is saved against this request before it is enqueued, so the worker can
        // retrieve it by the same type.
        workerInputManager.get().save(request, model, typeOf<NotificationPushModel>())
        wm.get().enqueue(request)
    }

    fun markReadIntentCreate(
        model: NotificationPushModel,
        notificationId: Int
    ): PendingIntent {
        val intent = Intent(ctx, NotificationMarkReadBroadcastReceiver::class.java)
        // This key must match the one read in cancelIntentNotification.
        intent.putExtra("notification_id", notificationId)
        return notificationPushIntentManager.createIntentWithNotificationPush(model, intent) {
            ctx, requestCode, intent, flags ->
            PendingIntent.getBroadcast(ctx, requestCode, intent, flags)
        }
    }

    fun markReadIntentProcess(intent: Intent) {
        notificationPushIntentManager.checkIntentForNotificationPush(intent) { model ->
            markRead(model)
        }
        // This runs whether or not a push model was found, so the notification is dismissed either
        // way.
        cancelIntentNotification(intent)
    }

    // An id of 0 means the intent carries no notification to cancel.
    fun cancelIntentNotification(intent: Intent) {
        // For example, an extra of 42 cancels notification 42, while a missing extra reads as 0
        // and cancels nothing.
        intent.getIntExtra("notification_id", 0).takeIf { it != 0 }?.let {
            notificationManager.cancel(it)
        }
    }

    companion object
}
