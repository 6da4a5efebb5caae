// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging needs Google Play services
// and Google's servers). The registration token is made once per install and kept, with the subscribed topics, in
// the app's shared preferences until deleteToken(); every call answers through a completed play-services Task.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("firebase-messaging", Context.MODE_PRIVATE)

    val token: Task<String>
        get() = synchronized(this) {
            Tasks.forResult(prefs.getString(TOKEN, null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString(TOKEN, it).apply()
            })
        }

    val topics: Set<String> get() = prefs.getStringSet(TOPICS, emptySet())!!

    fun deleteToken(): Task<Void> {
        prefs.edit().remove(TOKEN).apply()
        return Tasks.forResult(null)
    }

    fun subscribeToTopic(topic: String): Task<Void> {
        prefs.edit().putStringSet(TOPICS, topics + topic).apply()
        return Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        prefs.edit().putStringSet(TOPICS, topics - topic).apply()
        return Tasks.forResult(null)
    }

    companion object {
        private const val TOKEN = "token"
        private const val TOPICS = "topics"

        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging(FirebaseApp.getInstance().applicationContext)
    }
}
