/*
 * Checks that UserManagerImpl fetches the current user from a MockWebServer on login, stores it in
 * engine.kv so that a new manager reads it back, and clears it on logout. The response must be
 * enqueued before onLogin, since that call sends the only request the server answers.
 */
package group.infotech.mp.user

import group.infotech.mp.accounts.AccountsUserProvider
import group.infotech.mp.backend.TestMpBackend
import group.infotech.mp.config.TestDataEngine
import group.infotech.mp.login.LoginContext
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserManagerImplTest {

    @Test
    fun `the current user is read at login, kept over a restart and dropped at logout`() = TestDataEngine().use { engine ->
        val server = MockWebServer()
        // The only queued response: the expected full name "Петров Иван" is last name then first
        // name, with the patronymic null.
        server.enqueue(MockResponse().setBody(
            """{"id":"5b0e1c2a-0000-4000-8000-00000000000a","email":"inspector_day@corp.example","firstName":"Иван",""" +
                """"lastName":"Петров","patronymic":null,"roles":[{"name":"INSPECTOR"},{"name":"DAY"}]}""",
        ))
        val backend = TestMpBackend(server, engine.kv)
        val users = UserManagerImpl(setOf(AccountsUserProvider { backend.api }), engine.kv)

        runBlocking { users.onLogin(LoginContext(emptyMap(), {}, { it })) }

        // substringBeforeLast(' ') drops the HTTP version, leaving the method and path.
        assertEquals("GET /mp-backend/device/currentUser", server.takeRequest().requestLine.substringBeforeLast(' '))
        // The second manager has no providers, so its user can only come from what the first one
        // stored in engine.kv.
        for (user in listOf(users.user, UserManagerImpl(emptySet(), engine.kv).user)) {
            assertEquals("5b0e1c2a-0000-4000-8000-00000000000a", user.id)
            assertEquals(setOf("INSPECTOR", "DAY"), user.roles)
            assertEquals("Петров Иван", user.fillName)
        }
        users.onLogout()
        // A new manager reads the store after logout, so this shows the stored user was removed.
        assertEquals(User.ANONYMOUS, UserManagerImpl(emptySet(), engine.kv).user)
        server.shutdown()
    }
}
