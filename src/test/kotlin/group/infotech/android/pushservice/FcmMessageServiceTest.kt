/*
 * The test application wires a PushServiceMessageProcessor, holding two processors keyed by push
 * type, into one FcmMessageProcessor served by the root component. FcmMessageService is created by
 * Robolectric and started with an intent whose extras are the data map. A PLAIN message is decoded
 * and passed on at once. The k1 parts arrive as 1, 0, 2, interleaved with a single-part k2, and
 * are joined by index into {"lot":8}. An unbound type is dropped, and deleted_messages calls
 * onPushCollapsed.
 */
package group.infotech.android.pushservice

import android.content.Intent
import com.squareup.moshi.Moshi
import group.infotech.android.dagger.DaggerApplication
import group.infotech.android.dagger.RootComponent
import group.infotech.android.pushservice.di.PushComponent
import group.infotech.android.pushservice.fcm.FcmMessageProcessor
import group.infotech.android.pushservice.fcm.FcmMessageService
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The processors a test application binds by push type, as the app's component does. */
object DataSync : PushMessageProcessor<Map<String, Any>> {
    /**
     * These objects live as long as the JVM, so received keeps everything from every delivery in
     * the run.
     */
    val received = mutableListOf<Map<String, Any>>()
    override fun processPushMessage(data: Map<String, Any>) { received += data }
    override fun onPushCollapsed() { received += mapOf("collapsed" to true) }
}

/**
 * Taking RawData means the payload arrives as the plain string, without JSON decoding.
 */
object Logout : PushMessageProcessor<PushMessageProcessor.RawData> {
    val received = mutableListOf<String>()
    override fun processPushMessage(data: PushMessageProcessor.RawData) { received += data.data }
    override fun onPushCollapsed() {}
}

class PushTestApplication : DaggerApplication() {
    override fun initComponent(component: Any) {}
    override fun factory() = RootComponent.Factory {
        // Each type string maps to a Provider of its processor, and the map key is matched against
        // the message's "type" extra.
        val processor = PushServiceMessageProcessor(Moshi.Builder().build(), mapOf("sg-inspector-data-sync" to Provider { DataSync }, "logout" to Provider { Logout }))
        val fcm = FcmMessageProcessor(processor) // a singleton, as in the app's component
        object : RootComponent, PushComponent {
            override fun getFcmMessageProcessor() = fcm
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApplication::class)
class FcmMessageServiceTest {

    // As Android hands an FCM data message to the service: an intent whose extras are the data map.
    private fun deliver(vararg data: Pair<String, String>) {
        // Each pair becomes a string extra, the way FCM data arrives.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").apply { data.forEach { (k, v) -> putExtra(k, v) } }
        // The service is created and started once per message with start id 1.
        Robolectric.buildService(FcmMessageService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun `a push arriving whole or in parts reaches the processor of its type, decoded to the processor's type`() {
        deliver("kind" to "PLAIN", "type" to "sg-inspector-data-sync", "payload" to """{"lot":7}""")
        deliver("kind" to "PARTS:k1:2:1", "type" to "sg-inspector-data-sync", "payload" to "\"lot\"")
        deliver("kind" to "PARTS:k2:0:0", "type" to "logout", "payload" to "bye")
        deliver("kind" to "PARTS:k1:2:0", "type" to "sg-inspector-data-sync", "payload" to "{")
        deliver("kind" to "PARTS:k1:2:2", "type" to "sg-inspector-data-sync", "payload" to ":8}")
        deliver("kind" to "PLAIN", "type" to "unbound", "payload" to "{}")
        deliver("message_type" to "deleted_messages")

        // Moshi reads JSON numbers in a Map as Double, hence 7.0 and 8.0. The collapsed entry
        // comes from the deleted_messages delivery.
        assertEquals(listOf(mapOf("lot" to 7.0), mapOf("lot" to 8.0), mapOf("collapsed" to true)), DataSync.received)
        assertEquals(listOf("bye"), Logout.received)
    }
}
