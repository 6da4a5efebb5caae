/*
 * Runs a suspending block and, if it is still running after one second, starts a foreground
 * service that shows an ongoing notification. The caller's text and icon go to the service as JSON
 * in an intent extra, and the nested Service decodes them in onStartCommand to build its channel
 * and notification. When the block ends, by returning or by throwing, the caller stops the
 * service, and onDestroy removes the notification.
 */
package group.infotech.android.foregroundservice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.squareup.moshi.Moshi

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForegroundServiceManagerImpl @Inject constructor(
    private val ctx: Context
) : ForegroundServiceManager {
    override suspend fun <T> withForegroundService(context: ForegroundServiceManager.ForegroundServiceContext, block: suspend () -> T): T {
        try {
            val intent = Intent(ctx, Service::class.java)
            // The extra key "context" must match the key that onStartCommand reads.
            intent.putExtra(
                "context",
                Moshi.Builder()
                    .build()
                    .adapter(ForegroundServiceManager.ForegroundServiceContext::class.java)
                    .toJson(context)
            )
            // coroutineScope returns only after both children finish, so the timer job has to be
            // cancelled before the result can come back.
            return coroutineScope {
                val deferred = async {
                    block()
                }
                // The foreground service is only started if the block runs longer than a second
                val job = launch {
                    delay(1000)
                    // A block taking 1500 ms is still running at 1000 ms, so the service starts. A
                    // block taking 400 ms reaches job.cancel() during the delay, so the service
                    // never starts.
                    if (!deferred.isCompleted) {
                        ctx.startForegroundService(intent)
                    }
                }
                // If the block throws, await rethrows and the scope cancels the timer.
                val result = deferred.await()
                job.cancel()
                result
            }
        } finally {
            // Runs on every exit, including when the service never started.
            ctx.stopService(Intent(ctx, Service::class.java))
        }
    }

    class Service : android.app.Service() {
        override fun onBind(intent: Intent): IBinder? = null

        override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            with(applicationContext) {
                val forgroundContext = Moshi.Builder()
                    .build().adapter(ForegroundServiceManager.ForegroundServiceContext::class.java)
                    .fromJson(intent.getStringExtra("context")) as ForegroundServiceManager.ForegroundServiceContext
                val text = forgroundContext.text
                val icon = forgroundContext.icon
                // The channel's id, name and description all use the text, so each distinct text
                // gets its own silent, low-importance channel.
                val channel = NotificationChannel(text, text, NotificationManager.IMPORTANCE_LOW).apply {
                    description = text
                    setSound(null, null)
                    setBypassDnd(false)
                    setShowBadge(false)
                    enableVibration(false)
                    enableLights(false)
                }
                notificationManager.createNotificationChannel(channel)
                // Tapping the notification opens the app's launch activity.
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    packageManager.getLaunchIntentForPackage(packageName),
                    PendingIntent.FLAG_IMMUTABLE
                )
                val builder = NotificationCompat.Builder(this, text)
                // Uses the app's own icon when the context gives none.
                builder.setSmallIcon(icon ?: applicationInfo.icon)
                builder.setSubText(text)
                builder.setContentText(text)
                builder.setContentTitle(text)
                builder.setOngoing(true)
                builder.setAutoCancel(false)
                builder.setPriority(NotificationCompat.PRIORITY_MIN)
                builder.setCategory(Notification.CATEGORY_PROGRESS)
                builder.setWhen(System.currentTimeMillis())
                builder.setContentIntent(pendingIntent)
                // Both branches use the same notification id. On API 34 and up, the special-use
                // foreground type is also passed.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(198571982, builder.build(),ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
                } else {
                    startForeground(198571982, builder.build())
                }
                // The system will not recreate the service after killing it.
                return START_NOT_STICKY
            }
        }

        override fun onDestroy() {
            // Removes the notification when the caller's stopService destroys the service.
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
    }
}
