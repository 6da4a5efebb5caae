/*
 * Tests the queued request path of RequestEntitySyncManager for one issue row. TestRequests builds
 * the manager with its pending, cancellation and merge-body storages over the request database. It
 * also registers a worker builder, so each RequestWorker it creates shares the test's manager.
 * enqueue queues the SaveIssue request for issue 7 as unique work, and run drives that work's
 * worker directly with a chosen attempt count. Tests check the request sent, the entity sync
 * status, and the stored row after success and after repeated server errors.
 */
package group.infotech.mp.functions.request

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import dagger.internal.Provider
import group.infotech.android.sqlite.preparedstatement.query
import group.infotech.mp.config.request.TestRequests
import group.infotech.mp.context.mpContextOf
import group.infotech.mp.entitysyncstatus.EntitySyncStatus
import group.infotech.mp.requestcontainer.RequestContainer
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestEntitySyncManagerTest {

    private lateinit var sync: RequestEntitySyncManager
    /**
     * The block assigns sync before it builds the worker map. The map's builder reads sync lazily,
     * so each RequestWorker is created through the generated factory with the same manager the
     * test calls.
     */
    private val t = TestRequests {
        sync = RequestEntitySyncManager(
            ctx, { wm }, { workInput }, engine.mp, { e: Throwable -> e.message.orEmpty() }, requests, containers, syncStatus,
            { RequestEntitySyncPendingStorage(requestDatabase) }, RequestEntitySyncCancellation(requestDatabase),
            RequestEntitySyncMergeBodyStorage(engine.mp, requestDatabase),
        )
        mapOf(RequestEntitySyncManager.RequestWorker::class.java to { params ->
            RequestEntitySyncManager_RequestWorker_Factory.create({ ctx }, Provider { params }, { workInput }, { sync }).get()
        })
    }

    init {
        // ${'$'} puts a literal dollar sign into the raw string, so the config gets ${id} and
        // ${status} templates, which the request fills from the function's context.
        t.engine.login("""{
          "table": {"issues": {"columns": {"id": "LONG", "status": "STRING"}, "PK": "id"}},
          "data": {"issues": [{"id": 7, "status": "new"}]},
          "service": {"mp": {"url": "mp-backend", "path": "device"}},
          "request": {"SaveIssue": {"service": "mp", "url": "issues/${'$'}{id}", "method": "PUT",
                                    "body": {"status": "${'$'}{status}"}, "table": "issues"}}
        }""")
    }

    @After
    fun tearDown() = t.close()

    // The request function as the screen calls it: queued for the issue, enqueued as a RequestWorker once the call is done
    private fun enqueue(): java.util.UUID {
        // The function names the SaveIssue request, the issues table and an id expression read
        // from the context.
        val function = RequestFunction(RequestContainer.request("SaveIssue"), "issues", t.expressions.create("id"), null, null, false)
        // runBlocking waits for the launched call, so the work is queued before the lookup below.
        // single() requires exactly one unique work named after the table and id 7.
        runBlocking { launch { sync.requestEnqueue(mpContextOf("id" to 7L, "status" to "checked"), function) } }
        return t.wm.getWorkInfosForUniqueWork("issues-7").get().single().id
    }

    private fun run(id: java.util.UUID, attempt: Int): ListenableWorker.Result {
        // Giving the worker the enqueued work's id lets it find what was queued for that id. The
        // attempt count sets how many earlier runs the worker sees.
        val worker = TestListenableWorkerBuilder.from(t.ctx, RequestEntitySyncManager.RequestWorker::class.java)
            .setId(id).setRunAttemptCount(attempt).setWorkerFactory(t.workerFactory).build()
        // doWork is called directly, so WorkManager's scheduling and backoff play no part.
        return runBlocking { worker.doWork() }
    }

    private fun status() = t.syncStatus.getStatus("issues", "7", "")

    @Test
    fun `a queued request is sent by its worker, its answer stored and the issue synced`() {
        // The mock server answers with the issue as the backend would return it.
        t.server.enqueue(MockResponse().setBody("""{"id": 7, "status": "checked"}"""))
        val id = enqueue()
        assertEquals(EntitySyncStatus.ENQUEUED, status())

        assertEquals(ListenableWorker.Result.success(), run(id, 0))
        val sent = t.server.takeRequest()
        // The path joins the service's url and path with the request url, with ${id} filled in as
        // 7.
        assertEquals("PUT /mp-backend/device/issues/7", "${sent.method} ${sent.path}")
        assertEquals("""{"status":"checked"}""", sent.body.readUtf8())
        assertEquals(EntitySyncStatus.DONE, status())
        // The local row now holds the answer's status, not the new it started with.
        assertEquals("checked", t.engine.db.query("SELECT status FROM issues WHERE id = 7", arrayOf()).single()["status"])
    }

    @Test
    fun `a server error is retried while attempts remain, then the issue is left in error`() {
        // One 503 for each of the four attempts below.
        repeat(4) { t.server.enqueue(MockResponse().setResponseCode(503).setBody("busy")) }
        val id = enqueue()

        for (attempt in 0..2) {
            // While attempts remain, the worker asks WorkManager to retry and the issue stays
            // enqueued.
            assertEquals(ListenableWorker.Result.retry(), run(id, attempt))
            assertEquals(EntitySyncStatus.ENQUEUED, status())
        }
        // On attempt 3 the worker gives up and returns success so WorkManager stops rescheduling,
        // and the issue is marked ERROR. Four requests in all show one call per attempt.
        assertEquals(ListenableWorker.Result.success(), run(id, 3))
        assertEquals(EntitySyncStatus.ERROR, status())
        assertEquals(4, t.server.requestCount)
    }
}
