/*
 * Runs LogstashManagerImpl with the real collector, a repository over a test database and an HTTP
 * client against a MockWebServer. Slf4jManager hands logging events to the manager, which stores
 * them and sends them by PUT on its send interval. The first send gets a 500, so the same batch is
 * sent again. After the successful send the sys_monitoring_logstash table empties. The DEBUG event
 * is below the INFO level and is never sent.
 */
package group.infotech.android.logstash

import androidx.lifecycle.LifecycleOwner
import com.squareup.moshi.Moshi
import com.typesafe.config.ConfigFactory
import dagger.Lazy
import group.infotech.android.network.NetworkMonitor
import group.infotech.android.slf4j.Slf4jConfig
import group.infotech.android.slf4j.Slf4jManager
import group.infotech.android.sqlite.openTestDatabase
import group.infotech.android.sqlite.preparedstatement.query
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogstashManagerImplTest {

    /**
     * The lifecycle throws if read, so onCreate must work without it.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle get() = throw UnsupportedOperationException()
    }

    @Test
    fun `slf4j events are collected and sent, and kept until a send succeeds`() = openTestDatabase().use { db ->
        val server = MockWebServer()
        // The first send fails with a 500 and the retry gets the default 200.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse())
        // The 200 ms sendInterval keeps the two sends within the 5 s waits below.
        val config = ConfigFactory.parseMap(mapOf(
            "slf4j" to mapOf("level" to "INFO", "logger" to emptyMap<String, Any>()),
            "logstash" to mapOf("url" to server.url("/mp-backend/device/log").toString(), "sendInterval" to "200ms",
                "keepLogsFor" to "2d", "context" to mapOf("appName" to "sg-inspector")),
        ))
        // The monitor reports a connected, non-wifi network to the collector.
        val network = object : NetworkMonitor {
            override val networkState = MutableStateFlow(NetworkMonitor.NetworkState(connected = true, wifi = false))
        }
        // With SupervisorJob, a failing child coroutine does not cancel the scope's other work.
        val scope = CoroutineScope(SupervisorJob())
        val manager = LogstashManagerImpl(scope, Lazy { LogstashLogCollector(network) }, Lazy { LogstashConfig(config) },
            LogstashConfig.Url(config), LogstashClient_Factory_Impl(LogstashClient_Factory { OkHttpClient() }),
            LogstashLogRepository_Factory_Impl(LogstashLogRepository_Factory({ db }, { Moshi.Builder().build() })))
        // Slf4jManager is set up before the manager, so that events logged afterwards reach the
        // manager.
        Slf4jManager(Slf4jConfig(config), Lazy { listOf(manager) }).onCreate(owner)
        manager.onCreate(owner)

        Slf4jManager.getInstance().getLogger("group.infotech.Shift").error("shift closed", IllegalStateException("boom"))
        Slf4jManager.getInstance().getLogger("group.infotech.Shift").debug("below the level")

        // takeRequest returns null after 5 s without a request, and !! then fails the test.
        val failed = server.takeRequest(5, TimeUnit.SECONDS)!!
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!

        assertEquals("PUT", failed.method)
        // Both bodies are equal, so the batch kept after the 500 is resent unchanged. logger_name
        // is "Shift", the last segment of "group.infotech.Shift".
        assertEquals(failed.body.readUtf8(), sent.body.readUtf8().also { body ->
            assertTrue(body, body.startsWith("""[{"appName":"sg-inspector","level":"ERROR","logger_name":"Shift","message":"shift closed","stacktrace":"java.lang.IllegalStateException: boom"""))
            assertTrue(body, body.contains(""""@timestamp":"""") && !body.contains("below the level"))
        })
        // Stored rows can be removed after the response is received, so this polls for up to 5 s
        // until the count is 0.
        val stored = { db.query("SELECT count(*) AS n FROM sys_monitoring_logstash", null).single()["n"] }
        val deadline = System.currentTimeMillis() + 5000
        while (stored() != 0L && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(0L, stored())
        scope.cancel()
        server.shutdown()
    }
}
