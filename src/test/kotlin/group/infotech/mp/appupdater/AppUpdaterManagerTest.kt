/*
 * Checks that AppUpdaterManager.login asks the updater for the latest build and acts on the
 * answer, with a MockWebServer as the stand. The login helper builds the whole updater chain anew
 * on each call, from the stand settings passed to TestMpBackend. When asked, it declines the
 * update dialog from a second coroutine. Each login makes one request to the server, so each test
 * enqueues two responses, one per call.
 */
package group.infotech.mp.appupdater

import android.content.DialogInterface
import android.os.Looper
import androidx.activity.ComponentActivity
import group.infotech.android.apkupdater.ApkUpdater
import group.infotech.android.apkupdater.ApkUpdaterClient
import group.infotech.android.apkupdater.ApkUpdaterClientInterceptor
import group.infotech.android.apkupdater.ApkUpdaterConfig
import group.infotech.android.apkupdater.ApkUpdaterIntentManager
import group.infotech.mp.backend.TestMpBackend
import group.infotech.mp.config.TestDataEngine
import group.infotech.mp.login.LoginCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AppUpdaterManagerTest {

    private val server = MockWebServer()
    private val engine = TestDataEngine()
    /**
     * A set-up activity, handed to the updater, its intent manager and the manager.
     */
    private val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun tearDown() {
        // Both are released after every test, since each test instance makes its own server and
        // engine.
        server.shutdown()
        engine.close()
    }

    // The manager as the UI component makes it, its stand's updater at the local server (the login check is on in the built-in config)
    private fun login(force: Boolean, declineOffer: Boolean = false): Throwable? {
        // The stand settings point the updater at the server's /inspector/ path and set whether
        // login requires the update.
        val backend = TestMpBackend(server, engine.kv, mapOf("app-updater" to mapOf("url" to server.url("/inspector/").toString(), "login" to mapOf("force" to force))))
        val interceptor = ApkUpdaterClientInterceptor()
        val client = ApkUpdaterClient.Factory(AppUpdaterClientProvider(backend.client).get(), backend.retrofit, interceptor)
        val apkUpdater = ApkUpdater(act, ApkUpdaterConfig(backend.config), client, interceptor, ApkUpdaterIntentManager(act), Dispatchers.IO)
        // The third argument turns an error into the text a refused login carries, which the 404
        // test checks.
        val manager = AppUpdaterManager(act, MainScope(), { "Ошибка: ${it.message}" }, { apkUpdater }, backend.stands)
        return runBlocking {
            // The watcher is launched in the same runBlocking, so it runs only while login
            // suspends; delay hands control back, and idling the main looper runs the work posted
            // to show the dialog.
            if (declineOffer) launch {
                // Waits for the latest dialog to be both showing and titled as the update offer,
                // so an older dialog or one not yet shown doesn't count.
                while (ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).title } != "Доступна новая версия") {
                    delay(20)
                    shadowOf(Looper.getMainLooper()).idle()
                }
                val offer = ShadowAlertDialog.getLatestAlertDialog()
                assertEquals("1.0.148", shadowOf(offer).message) // the installed version is the manifest's 1.0.0
                // The negative button declines the update.
                offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Returns the login's failure, or null when it succeeds.
            runCatching { manager.login() }.exceptionOrNull()
        }
    }

    @Test
    fun `a newer version is offered at login, and declining it refuses a forced login only`() {
        // Default 200 responses with no body; the offered version is read from the file name in
        // Content-Disposition.
        server.enqueue(MockResponse().setHeader("Content-Disposition", "attachment; filename=\"sg-inspector-1.0.148.apk\""))
        server.enqueue(MockResponse().setHeader("Content-Disposition", "attachment; filename=\"sg-inspector-1.0.148.apk\""))

        assertNull(login(force = false, declineOffer = true))
        // The cast fails the test if the forced login succeeded or failed some other way.
        val refused = login(force = true, declineOffer = true) as LoginCallback.LoginDeniedException

        assertEquals("Для входа необходимо обновить приложение", refused.reason)
        val head = server.takeRequest()
        // requestLine ends with the protocol, which substringBeforeLast drops; the HEAD request
        // goes to the updater url without its trailing slash.
        assertEquals("HEAD /inspector", head.requestLine.substringBeforeLast(' '))
        // The first supported ABI is sent as the architecture client hint.
        assertEquals(android.os.Build.SUPPORTED_ABIS.first(), head.getHeader("Sec-CH-UA-Arch"))
    }

    @Test
    fun `an updater that can't be reached refuses a forced login with the error's text`() {
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setResponseCode(404))

        // A failing check doesn't stop a login that isn't forced.
        assertNull(login(force = false))
        val refused = login(force = true) as LoginCallback.LoginDeniedException

        // The reason is the formatter's text over the HTTP error's message.
        assertEquals("Ошибка: HTTP 404 Client Error", refused.reason)
    }
}
