// Stand-in for com.google.firebase.messaging.RemoteMessage: an FCM data message, read from the extras of the
// intent that delivers it to the FirebaseMessagingService.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet().filter { !it.startsWith("google.") && it != "from" }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()
}
