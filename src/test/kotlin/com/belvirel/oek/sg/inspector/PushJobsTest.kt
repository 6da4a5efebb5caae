package com.belvirel.oek.sg.inspector

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import group.infotech.android.pushservice.fcm.FcmMessageService
import group.infotech.mp.config.reference.tracked.JobLoadTrackedObjectDiff
import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadWorker
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pushes of the server, each handed to FcmMessageService as Android hands an FCM data message, while logged in. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    private fun push(type: String, payload: String) {
        // "type" names the push kind that the tests vary, and "payload" carries its JSON as a
        // string.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("kind", "PLAIN").putExtra("type", type).putExtra("payload", payload)
        // Flags 0 and start id 1 are what a first start delivers.
        Robolectric.buildService(FcmMessageService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun `a notification push is shown, and its tap marks it read on the server and opens the notification archive`() = inspector {
        // The permission is granted first so that posting notifications is allowed on API levels
        // that require it.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))

        // The createdDate values are 60 000 ms apart, which makes the second push the newer one.
        push("mp-backend-notification-push", """{"code":"shift-changed","name":"Смена изменена","level":"INFO","createdDate":1748700000000}""")
        push("mp-backend-notification-push", """{"code":"plan-changed","name":"План изменён","level":"INFO","createdDate":1748700060000}""")
        await("the notifications") { notifications.allNotifications.size == 2 }
        // the older one, tapped after the newer came, opens with its own push
        val shown = notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Смена изменена" }

        // The tap is replayed by giving the activity the intent saved in the notification's
        // PendingIntent, as a new intent.
        controller.newIntent(shadowOf(shown.contentIntent).savedIntent)
        await("the notification archive") { router.currentScreenCode() == "NotificationArchive" && texts().contains("Смена изменена") }
        settle() // both tabs' lists loaded before the mark-read work runs, as its scheduling lets them on a device
        runWork(NotificationMarkReadWorker::class.java)
        // The trailing space ends the path, so a longer path that shares this prefix does not
        // match.
        assertTrue(standIn.log(), standIn.log().contains("PATCH /mp-backend/objects/notifications/22222222-0000-4000-8000-000000000001 "))
        // The table must hold exactly one row, and its read flag must be 1.
        assertEquals(1L, rows("SELECT read FROM notifications").single()["read"])
        await("the notification among the read ones") { texts().containsAll(listOf("НОВЫЕ", "ПРОЧИТАННЫЕ (1)")) }
    }

    @Test
    fun `a data-sync push updates the shift's known street parts and issues, and skips unknown ones`() = inspector {

        // Issue 101 and street part 1 exist in the shift, but street part 77 does not, so the push
        // may only change rows already there.
        push("sg-inspector-data-sync", """{"issues":[{"id":101,"status":"CHECKED"}],"inspection":{"day":{"plannedStreetParts":[
            {"id":1,"streetName":"ул. Ленина, обновлена"},{"id":77,"streetName":"ул. Новая"}]}}}""")

        await("the updated street part") { texts().contains("ул. Ленина, обновлена") }
        assertEquals("CHECKED", rows("SELECT status FROM issues WHERE id = 101").single()["status"])
        // No row is added for id 77: the ids stay 1, 2 and 3.
        assertEquals(listOf(1L, 2L, 3L), rows("SELECT id FROM planned_street_part_day ORDER BY id").map { it["id"] })
    }

    @Test
    fun `a logout push ends the session on the login screen`() = inspector {

        push("logout", "{}")

        await("the login screen") { router.currentScreenCode() == "LoginScreen" }
    }

    @Test
    fun `a login registers the device's token with the push service and subscribes its topic, which the logout drops`() = inspector {
        // Both the token registration and the subscription to the single "release-default" topic
        // must follow the login on their own.
        await("the registration") { received("POST /push-service/applications") && FirebaseMessaging.getInstance().topics == setOf("release-default") }

        drawer("Выход")

        // Logging out through the drawer must leave no topic subscribed.
        await("the topic dropped") { FirebaseMessaging.getInstance().topics.isEmpty() }
    }

    @Test
    fun `a tracked-objects push loads the changed rows of the reference into its table`() = inspector {
        server("POST", "/mp-backend/objects/defect_type", """{"id":2,"name":"Наклон опоры, изменён"}""")

        // The update date is the current time.
        push("reference.tracked", """{"service":"reference","data":[{"objectCode":"defect_type","objectUpdateDate":${System.currentTimeMillis()}}]}""")
        // The diff is loaded by this worker, run here so its request is logged before the checks.
        runWork(JobLoadTrackedObjectDiff::class.java)

        assertTrue(standIn.log(), received("POST /reference-service/ds/data/db/defect_type"))
        assertEquals("Наклон опоры, изменён", rows("SELECT name FROM defect_type WHERE id = 2").single()["name"])
    }
}

/** Calls the stand-in as another client of the server does, logged in as [login]. */
fun server(method: String, path: String, body: String? = null, login: String = "inspector_night@corp.example"): String {
    fun call(method: String, path: String, body: String?, token: String?): String {
        val request = Request.Builder().url("https://api.dev.example$path")
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        // Any non-success status fails with the method, path and code. use closes the response
        // once its body has been read.
        return OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "$method $path: ${it.code}" }; it.body!!.string() }
    }
    // A new token is fetched for every call, with a fixed password for the given login.
    val token = JSONObject(call("POST", "/mp-backend/device/auth/x", """{"login":"$login","password":"Password"}""", null))
    return call(method, path, body, token.getString("access_token"))
}
