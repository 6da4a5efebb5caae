/*
 * Runs ApkUpdater against a MockWebServer. The updater first sends a HEAD request and takes the
 * version from the filename in the configured headers. It compares that version with the installed
 * one. When the server's version is newer, it downloads the apk with a GET, reporting progress,
 * and ends in UpdateAvailable with the file and an install intent. update() collects, in order,
 * every State passed to the callback. The last test orders version strings with ComparableVersion.
 */
package group.infotech.android.apkupdater

import com.squareup.moshi.Moshi
import com.typesafe.config.ConfigFactory
import group.infotech.android.apkupdater.maven.ComparableVersion
import group.infotech.android.httpclient.BaseRetrofitProvider
import group.infotech.android.httpclient.exception.HttpExceptionMapperCallAdapter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApkUpdaterTest {

    private val ctx = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val updater = run {
        // For "sg-inspector-1.0.148.apk", the first match of the regex is 1.0.148. The headers
        // list says where to look for the filename.
        val config = ConfigFactory.parseMap(mapOf("apk-updater" to mapOf("version" to mapOf(
            "headers" to listOf("Content-Disposition", "X-Artifactory-Filename"), "regex" to "(\\d+\\.)?(\\d+\\.)?(\\d+)"))))
        val client = OkHttpClient()
        val retrofit = BaseRetrofitProvider(Moshi.Builder().build(), client, HttpExceptionMapperCallAdapter(emptySet(), emptySet())).get()
        val interceptor = ApkUpdaterClientInterceptor()
        ApkUpdater(ctx, ApkUpdaterConfig(config), ApkUpdaterClient.Factory(client, retrofit, interceptor), interceptor,
            ApkUpdaterIntentManager(ctx), Dispatchers.IO)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun serve(version: String, apk: ByteArray) {
        server.dispatcher = object : Dispatcher() {
            // Every response carries the filename header, but only GET gets a body. The body is
            // throttled to 16 384 bytes per 50 ms, so 100 000 bytes arrive in seven chunks and
            // progress is reported more than once.
            override fun dispatch(request: RecordedRequest) = MockResponse()
                .setHeader("Content-Disposition", "attachment; filename=\"sg-inspector-$version.apk\"")
                .apply { if (request.method == "GET") setBody(Buffer().write(apk)).throttleBody(16_384, 50, TimeUnit.MILLISECONDS) }
        }
    }

    private fun update(): List<ApkUpdater.State> = mutableListOf<ApkUpdater.State>().also { states ->
        runBlocking { updater.update(server.url("/inspector/sg-inspector.apk").toString()) { states += it } }
    }

    @Test
    fun `a newer version named in the headers is downloaded with its progress and offered for install`() {
        // Byte values cycle through all 256 patterns, so a truncated or reordered file fails the
        // array check.
        val apk = ByteArray(100_000) { it.toByte() }
        serve("1.0.148", apk) // the installed version is the manifest's 1.0.0

        val states = update()

        // substringBeforeLast(' ') drops the HTTP version from the request line.
        assertEquals("HEAD /inspector/sg-inspector.apk", server.takeRequest().requestLine.substringBeforeLast(' '))
        assertEquals("GET /inspector/sg-inspector.apk", server.takeRequest().requestLine.substringBeforeLast(' '))
        // The second state emitted is the confirmation that names the server's version.
        assertEquals("1.0.148", (states[1] as ApkUpdater.State.NewVersionConfirmUpdate).version)
        val progress = states.filterIsInstance<ApkUpdater.State.LoadingApk>().map { it.bytesLoaded }
        assertTrue(progress.toString(), progress.isNotEmpty() && progress.all { it <= apk.size })
        val available = states.last() as ApkUpdater.State.UpdateAvailable
        assertArrayEquals(apk, available.apkFile.readBytes())
        assertEquals("application/vnd.android.package-archive", available.updateIntent.type)

        assertTrue(update().last() is ApkUpdater.State.UpdateAvailable) // the downloaded apk is offered again, not loaded
        // The requests are HEAD and GET for the first update, then only HEAD for the second.
        assertEquals(3, server.requestCount)
    }

    @Test
    fun `an older version on the server is a downgrade`() {
        serve("0.9.12", ByteArray(1))

        // 0.9.12 sorts below the installed 1.0.0, which ends in a downgrade instead of a download.
        val downgrade = update().last() as ApkUpdater.State.VersionDowngrade

        assertEquals("1.0.0" to "0.9.12", downgrade.from to downgrade.to)
    }

    @Test
    fun `versions compare by their numbers and qualifiers`() {
        // Ascending order: alpha and rc come before the release and sp after it. 1.10 is last
        // because 10 exceeds 0 numerically, not textually.
        val ordered = listOf("0.9.12", "1.0-alpha", "1.0-rc1", "1.0.0", "1.0-sp1", "1.0.9", "1.0.148", "1.10")
        assertEquals(ordered, ordered.shuffled().sortedWith { a, b -> ComparableVersion(a).compareTo(ComparableVersion(b)) })
        // "1" equals "1.0-ga": a trailing zero and the ga qualifier compare as the plain release.
        assertEquals(0, ComparableVersion("1").compareTo(ComparableVersion("1.0-ga")))
    }
}
