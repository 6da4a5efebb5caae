// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: Android hands FCM events to this service as
// intents (action com.google.firebase.MESSAGING_EVENT, the manifest's filter); it turns them into the callbacks.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onDeletedMessages() {}

    /**
     * Unlike the real service, this stub never calls it.
     */
    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when {
            intent == null -> {}
            intent.getStringExtra("message_type") == "deleted_messages" -> onDeletedMessages()
            else -> onMessageReceived(RemoteMessage(intent.extras ?: android.os.Bundle()))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
