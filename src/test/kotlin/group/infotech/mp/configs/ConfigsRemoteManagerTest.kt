/*
 * Checks that ConfigsRemoteManager.onLogin fetches the application's configs from a mock backend
 * and replaces what sys_configs held, and that an empty response fails the login with
 * LoginException.
 */
package group.infotech.mp.configs

import group.infotech.android.sqlite.preparedstatement.query
import group.infotech.mp.backend.TestMpBackend
import group.infotech.mp.config.TestDataEngine
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigsRemoteManagerTest {

    @Test
    fun `the configs of the application replace those in sys_configs at login, and none at all fail the login`() = TestDataEngine().use { engine ->
        val server = MockWebServer()
        val backend = TestMpBackend(server, engine.kv)
        val manager = ConfigsRemoteManager(backend.config, { backend.api }, engine.configs)
        val login = LoginContext(emptyMap(), {}, { it })
        // Seeds a dictionary "old" so the test shows it is gone after the remote configs replace
        // sys_configs.
        engine.login("""{"dictionary": {"old": {"a": "b"}}}""")
        server.enqueue(MockResponse().setBody("""{"dictionary": {"main": {"hello": "Привет"}}, "drawer": {"main": {"items": []}}}"""))

        runBlocking { manager.onLogin(login) }

        // substringBeforeLast(' ') drops the HTTP version from the request line, leaving method,
        // path and query.
        assertEquals("GET /mp-backend/device/configs/1.0.148?debug=true", server.takeRequest().requestLine.substringBeforeLast(' '))
        // Ordered by type, so dictionary comes before drawer, and json is cast to TEXT for
        // comparison as strings.
        val rows = engine.db.query("SELECT type, code, CAST(json AS TEXT) AS json FROM sys_configs ORDER BY type")
        assertEquals(
            listOf(listOf("dictionary", "main", """{"hello": "Привет"}"""), listOf("drawer", "main", """{"items": []}""")),
            rows.map { listOf(it["type"], it["code"], it["json"]) },
        )

        // An empty object carries no configs, which makes onLogin throw LoginException.
        server.enqueue(MockResponse().setBody("{}"))
        val error = assertThrows(LoginException::class.java) { runBlocking { manager.onLogin(login) } }
        assertEquals("Не найдены конфигурации на сервере приложения", error.message)
        server.shutdown()
    }
}
