/*
 * Checks that register posts the FCM token to the applications endpoint of the push service and
 * subscribes a topic built from the configuration. Registration state is kept in
 * KeyValueStorageImpl, so a fresh instance's unregister can still unsubscribe. The work runs on
 * scope, so settle joins its children before each round of assertions.
 */
package group.infotech.android.pushservice

import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import group.infotech.android.httpclient.BaseRetrofitProvider
import group.infotech.android.httpclient.exception.HttpExceptionMapperCallAdapter
import group.infotech.android.kv.KeyValueStorageImpl
import group.infotech.android.pushservice.api.PushServiceApiFactory
import group.infotech.android.sqlite.openTestDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushServiceRegistrationImplTest {

    @Test
    fun `registration sends the FCM token to the push service and subscribes the topic, unregistration undoes it after a restart`() = openTestDatabase().use { db ->
        val server = MockWebServer()
        // The single response answers the registration POST.
        server.enqueue(MockResponse().setBody("{}"))
        val moshi = Moshi.Builder().build()
        val client = OkHttpClient()
        val retrofit = BaseRetrofitProvider(moshi, client, HttpExceptionMapperCallAdapter(emptySet(), emptySet())).get()
        val scope = CoroutineScope(Job())
        // Each call builds a new instance on the same scope and database, standing in for the app
        // after a restart.
        fun registration() = PushServiceRegistrationImpl(scope, RuntimeEnvironment.getApplication(),
            { PushServiceApiFactory(retrofit, client) }, { emptySet() }, KeyValueStorageImpl(db, moshi))
        // settle joins only the children present when it is called, so it runs after each step
        // that launches work.
        fun settle() = runBlocking { scope.coroutineContext.job.children.forEach { it.join() } }

        runBlocking { registration().register(PushServiceConfiguration(server.url("/push-service").toString(), "default", "release")) }
        settle()

        // register must send exactly the token that FirebaseMessaging hands out.
        val token = FirebaseMessaging.getInstance().token.result
        val request = server.takeRequest()
        // substringBeforeLast drops the HTTP version from the request line.
        assertEquals("POST /push-service/applications", request.requestLine.substringBeforeLast(' '))
        assertEquals("""{"token":"$token"}""", request.body.readUtf8())
        // The topic joins the third configuration argument and the second with a dash: "release"
        // and "default" give "release-default".
        assertEquals(setOf("release-default"), FirebaseMessaging.getInstance().topics)

        registration().unregister() // after a restart: the registration was stored, there is something to undo
        settle()
        assertEquals(emptySet<String>(), FirebaseMessaging.getInstance().topics)
        server.shutdown()
    }
}
