// Stand-in for com.google.firebase.FirebaseApp (Firebase, served only with Google Play services): it only remembers
// the application context that FirebaseMessaging works in, one for each application (a process has one; Robolectric
// starts one a test).
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            default?.takeIf { it.applicationContext === context.applicationContext }
                ?: FirebaseApp(context.applicationContext).also { default = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
    }
}
