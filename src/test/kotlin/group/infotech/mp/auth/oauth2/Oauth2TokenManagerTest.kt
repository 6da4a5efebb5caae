/*
 * Checks the OAuth2 token manager built by TestMpBackend against a MockWebServer. A password login
 * posts the credentials and keeps the returned tokens, and later API calls get the Bearer header
 * from the interceptor. A rejected login leaves no token, and a refresh is scheduled and then
 * performed. The server answers with enqueued responses in order and takeRequest returns requests
 * in the order they came, so each test enqueues and takes requests in step with its calls.
 */
package group.infotech.mp.auth.oauth2

import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import group.infotech.mp.accounts.AccountsUserProvider
import group.infotech.mp.auth.oauth2.refresh.Oauth2TokenRefreshManager
import group.infotech.mp.backend.TestMpBackend
import group.infotech.mp.config.TestDataEngine
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Oauth2TokenManagerTest {

    private val server = MockWebServer()
    private val engine = TestDataEngine()
    private val backend = TestMpBackend(server, engine.kv)

    @After
    fun tearDown() {
        server.shutdown()
        engine.close()
    }

    /**
     * expires_in is in seconds; its 3600 gives the 1800-second refresh period checked later.
     */
    private fun token(access: String, refresh: String) = MockResponse()
        .setBody("""{"access_token":"$access","token_type":"Bearer","refresh_token":"$refresh","expires_in":3600}""")

    private fun login(username: String, password: String) = runBlocking {
        backend.tokens.onLogin(LoginContext(mapOf("username" to username, "password" to password), {}, { it }))
    }

    /**
     * Makes one authorized API call that fetches the current user, and returns the Authorization
     * header it carried, or null if none was added.
     */
    private fun currentUserCallAuthorization(): String? {
        // A body with an empty role list answers the user call.
        server.enqueue(MockResponse().setBody("""{"roles":[]}"""))
        runBlocking { AccountsUserProvider { backend.api }.provideUser() }
        // Returns the oldest request not yet taken, so earlier requests must be taken first, as
        // the login request is in the first test.
        return server.takeRequest().getHeader("Authorization")
    }

    @Test
    fun `a password login gets the token that later calls carry`() {
        server.enqueue(token("t1", "r1"))

        login("inspector_day@corp.example", "Password")

        val auth = server.takeRequest()
        assertEquals("POST /mp-backend/device/auth/CLIENT_ID_PLACEHOLDER", auth.requestLine.substringBeforeLast(' '))
        // The credentials go as JSON, with the username under login.
        assertEquals("""{"login":"inspector_day@corp.example","password":"Password"}""", auth.body.readUtf8())
        // The login call itself is sent without a token.
        assertNull(auth.getHeader("Authorization"))
        assertTrue(backend.tokens.isAuthenticated())
        assertEquals("Bearer t1", currentUserCallAuthorization())
    }

    @Test
    fun `a wrong password gives the app's message and no token`() {
        server.enqueue(MockResponse().setResponseCode(400))

        val error = assertThrows(LoginException::class.java) { login("inspector_day@corp.example", "wrong") }

        // The 400 becomes the app's wrong-login message, not the HTTP text.
        assertEquals("Неверно введен логин или пароль", error.message)
        assertFalse(backend.tokens.isAuthenticated())
        assertNull(currentUserCallAuthorization())
    }

    @Test
    fun `the refresh is scheduled at half the token's life and falls back to the old endpoint on 404`() {
        val ctx = RuntimeEnvironment.getApplication()
        // The test WorkManager enqueues synchronously, so the unique work can be read right after
        // scheduling.
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx)
        server.enqueue(token("t1", "r1"))
        login("inspector_day@corp.example", "Password")
        // Drops the login request so the refresh request is the next one taken.
        server.takeRequest()

        // Schedules the periodic refresh as the login step does, without logging in again.
        runBlocking { Oauth2TokenRefreshManager(backend.tokens) { WorkManager.getInstance(ctx) }.onLogin(LoginContext(emptyMap(), {}, { it })) }
        val work = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("AccountsTokenRefresh").get().single()
        // 3600 seconds of token life halved gives 1800 seconds.
        assertEquals(TimeUnit.SECONDS.toMillis(1800), work.periodicityInfo!!.repeatIntervalMillis)

        // The first refresh endpoint answers 404, so the manager tries the old one, which returns
        // the new tokens.
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(token("t2", "r2"))
        runBlocking { backend.tokens.refreshTokens() }

        val refresh = server.takeRequest()
        assertEquals("POST /mp-backend/device/auth/refresh/CLIENT_ID_PLACEHOLDER", refresh.requestLine.substringBeforeLast(' '))
        // The refresh token from login, r1, goes in the JSON body here; the old endpoint takes it
        // as a query parameter instead.
        assertEquals("""{"refreshToken":"r1"}""", refresh.body.readUtf8())
        assertEquals("GET /mp-backend/device/auth/CLIENT_ID_PLACEHOLDER?refreshToken=r1", server.takeRequest().requestLine.substringBeforeLast(' '))
        // Calls after the refresh carry the new access token.
        assertEquals("Bearer t2", currentUserCallAuthorization())
    }
}
