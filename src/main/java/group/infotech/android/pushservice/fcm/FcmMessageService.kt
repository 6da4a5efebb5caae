/*
 * Receives Firebase Cloud Messaging callbacks and hands data payloads and deleted-message notices
 * to the fcmMessageProcessor reached through di. New tokens are only logged at debug level.
 */
package group.infotech.android.pushservice.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import group.infotech.android.pushservice.di.di
import org.slf4j.LoggerFactory

class FcmMessageService : FirebaseMessagingService() {
    private val log by lazy { LoggerFactory.getLogger(this::class.java) }

    override fun onNewToken(token: String) {
        log.debug("onNewToken: {}", token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // toMap copies the data, so the processor gets a plain map detached from the
        // RemoteMessage.
        val map = message.data.toMap()
        di.fcmMessageProcessor.processFcmDataMessage(map)
    }

    override fun onDeletedMessages() {
        di.fcmMessageProcessor.onDeletedMessages()
    }
}
