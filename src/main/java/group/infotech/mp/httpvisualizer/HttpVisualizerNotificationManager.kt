/*
 * Posts a low-importance notification that opens HttpVisualizerActivity, and on construction adds
 * a launcher shortcut to the same activity. show() creates the channel on first use, builds the
 * notification, and then on the main dispatcher asks PermissionService for POST_NOTIFICATIONS,
 * posting only if that returns true. The notification id and the pending-intent request code are
 * the same fixed value, so each show() replaces the earlier notification instead of stacking a new
 * one.
 */
package group.infotech.mp.httpvisualizer

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon

import androidx.core.app.NotificationCompat

import group.infotech.android.permission.PermissionService

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HttpVisualizerNotificationManager @Inject constructor(
    private val scope: CoroutineScope,
    private val permissionService: PermissionService,
    private val ctx: Context
) {
    /**
     * Set before the channel is created, so later show() calls on this instance skip channel
     * creation.
     */
    private var channelCreated = false
    fun show() {
        // Without a NotificationManager, show() returns with nothing posted.
        val manager = ctx.getSystemService(NotificationManager::class.java) ?: return

        if (!channelCreated) {
            channelCreated = true
            // The channel id "http-visualizer" must match the id given to the builder below, or
            // the notification has no channel.
            manager.createNotificationChannels(
                listOf(
                    NotificationChannel(
                        "http-visualizer",
                        ctx.getString(R.string.httpvisualizer),
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            )
        }

        // Tapping the notification starts the activity in a new task and dismisses the
        // notification. FLAG_UPDATE_CURRENT reuses the pending intent with the same request code.
        val notification = NotificationCompat
            .Builder(ctx, "http-visualizer")
            .setContentIntent(
                PendingIntent.getActivity(
                    ctx,
                    0xc5b1dd,
                    Intent(ctx, HttpVisualizerActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setLocalOnly(true)
            .setSmallIcon(R.drawable.ic_httpvisualizer_notification)
            .setContentTitle(ctx.getString(R.string.requests))
            .setAutoCancel(true)

        // The permission request suspends, so show() returns at once and posting happens after the
        // request completes.
        scope.launch(Dispatchers.Main) {
            val newValue = permissionService.request(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            if (newValue) {
                manager.notify(0xc5b1dd, notification.build())
            }
        }
    }

    /**
     * The shortcut check runs once for each instance, when it is constructed.
     */
    init {
        createShortcut()
    }

    private fun createShortcut() {
        val manager = ctx.getSystemService(ShortcutManager::class.java) ?: return
        // A shortcut is added when the dynamic list is null or empty, or holds no entry with this
        // id, which keeps it from being added twice.
        if ((manager.dynamicShortcuts?.isEmpty() != false)
            || manager.dynamicShortcuts.none { it.id == "http-visualizer" }
        ) {
            // Any exception from adding the shortcut is swallowed, so constructing this class does
            // not fail because of the shortcut.
            try {
                manager.addDynamicShortcuts(listOf(
                    ShortcutInfo
                        .Builder(ctx, "http-visualizer")
                        .setShortLabel(ctx.getString(R.string.requests))
                        .setLongLabel(ctx.getString(R.string.requests))
                        .setIcon(
                            Icon.createWithResource(ctx, R.mipmap.ic_launcher)
                        ).setIntent(
                            Intent(ctx, HttpVisualizerActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .setAction(Intent.ACTION_VIEW)
                        ).build()
                ))
            } catch (e: Throwable) {
            }
        }
    }

}
