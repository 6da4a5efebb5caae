/*
 * Builds an OkHttpClient through BaseClientProvider and sends one request to a MockWebServer. The
 * interceptor set runs before the ordered interceptors, which run by ascending key. The configured
 * callTimeout reaches the client. Configurators apply in the same order, so the one that modifies
 * the logger finds the logger the earlier one added.
 */
package group.infotech.android.httpclient

import com.typesafe.config.ConfigFactory
import group.infotech.android.httpclient.log.HttpClientLogger
import group.infotech.android.httpclient.log.modifyHttpclientLogger
import java.time.Duration
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseClientProviderTest {

    /**
     * Each interceptor appends its value to the X-Order header, comma-joined, so the header that
     * reaches the server records the order they ran in.
     */
    private fun tag(value: String) = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().header("X-Order", listOfNotNull(request.header("X-Order"), value).joinToString(",")).build())
    }

    @Test
    fun `the client runs the interceptors, then the ordered ones by key, and applies the configurators in the same order`() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(404).setBody("no such shift"))
        val logs = mutableListOf<String>()
        val errors = mutableListOf<String>()
        val addLogger = HttpClientConfigurator { it.addInterceptor(HttpClientLogger(logs::add)) }
        val logErrorsApart = HttpClientConfigurator { it.modifyHttpclientLogger { logger -> logger.copy(loggerError = errors::add, logRequestTime = false) } }
        // "7s" is parsed as a duration and becomes the call timeout checked below.
        val config = HttpClientConfig(ConfigFactory.parseMap(mapOf("http-client" to mapOf("callTimeout" to "7s", "cache-size" to "1m"))))

        val client = BaseClientProvider(RuntimeEnvironment.getApplication(), setOf(addLogger), mapOf(2 to logErrorsApart),
            setOf(tag("set")), mapOf(20 to tag("20"), 10 to tag("10")), config).get()
        val response = client.newCall(Request.Builder().url(server.url("/mp-backend/shift")).build()).execute()
        response.close()

        // The map lists 20 before 10, yet 10 runs first, because keys order the ordered
        // interceptors.
        assertEquals("set,10,20", server.takeRequest().getHeader("X-Order"))
        assertEquals(Duration.ofSeconds(7).toMillis().toInt(), client.callTimeoutMillis)
        // The 404 goes only to the error logger, so the plain logger stays empty.
        assertEquals(emptyList<String>(), logs)
        // With logRequestTime off, the entry is the method, status and URL, then the request
        // headers, then the 13-byte body "no such shift" and its content-length.
        assertEquals(listOf("GET 404 ${server.url("/mp-backend/shift")}\nx-order: [set,10,20]\nResponse: 13 B no such shift\ncontent-length: [13]"), errors)
        server.shutdown()
    }
}
