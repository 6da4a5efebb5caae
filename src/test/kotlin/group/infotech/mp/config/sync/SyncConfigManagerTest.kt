/*
 * Runs a send sync end to end against a mock web server. The sync session finds rows of its query
 * and schedules a worker, which posts them, recalculates them through a second query and marks
 * their statuses. TestRequests builds the engine, server and WorkManager. Its lambda wires a
 * SyncConfigManager from the engine's parts and returns a factory map so the test WorkManager
 * builds SyncWorker around that same manager. The init block logs in with three issues, two of
 * them new, and two syncs. The test waits for the statuses, releases the worker's constraints,
 * then checks the request, statuses and stored rows.
 */
package group.infotech.mp.config.sync

import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import dagger.internal.Provider
import group.infotech.android.sqlite.preparedstatement.query
import group.infotech.mp.config.query.QueryUpdatesFactoryImpl
import group.infotech.mp.config.request.TestRequests
import group.infotech.mp.config.table.SqlBuilder
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.entitysyncstatus.EntitySyncStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncConfigManagerTest {

    /**
     * Assigned inside the TestRequests lambda below; the worker factory reads it lazily through {
     * sync }, so each worker shares this one manager.
     */
    private lateinit var sync: SyncConfigManager
    private val t = TestRequests {
        sync = SyncConfigManager(
            { wm }, { workInput }, engine.mp, SyncConfigRecalculateManager(engine.mp, engine.queries, engine.tables, SqlBuilder()),
            QueryUpdatesFactoryImpl(engine.mp), EmptyMpContext, containers, engine.configs, { engine.queries }, syncStatus,
            { e: Throwable -> e.message.orEmpty() },
        )
        // Maps the worker class to a factory taking the worker parameters; the Provider passes
        // those parameters straight to the generated SyncWorker factory.
        mapOf(SyncWorker::class.java to { params -> SyncWorker_Factory.create({ ctx }, Provider { params }, { workInput }, { sync }).get() })
    }

    init {
        // Builds a query over issues whose status equals "new", selecting the given expressions;
        // both named queries in the config reuse it.
        fun newIssues(vararg select: String) = """{"select": [${select.joinToString()}],
            "from": {"type": "table", "table": "issues", "alias": "i"},
            "where": {"type": "EQUAL", "left": {"type": "attribute", "source": "i", "attribute": "status"},
                      "right": {"type": "constant", "value": "new"}}}"""
        t.engine.login("""{
          "table": {"issues": {"columns": {"id": "LONG", "status": "STRING"}, "PK": "id"}},
          "data": {"issues": [{"id": 1, "status": "new"}, {"id": 2, "status": "new"}, {"id": 3, "status": "sent"}]},
          "service": {"mp": {"url": "mp-backend", "path": "device"}},
          "query": {
            "NewIssues": ${newIssues("""{"type": "attribute", "source": "i", "attribute": "id"}""")},
            "SentIssues": ${newIssues("""{"type": "attribute", "source": "i", "attribute": "id"}""",
                                      """{"type": "constant", "value": "sent", "alias": "status"}""")}
          },
          "request": {"SendIssues": {"service": "mp", "url": "issues", "method": "POST", "body": {"count": "${'$'}{count}"}}},
          "sync": {"Issues": {"query": "NewIssues", "entity": "issues", "entityId": "id", "sync_type": "send", "initialDelay": 0,
                              "request": "SendIssues", "recalculate": [{"table": "issues", "query": "SentIssues"}],
                              "count": ["size", "rows"]},
                   "Ping": {"request": "SendIssues", "initialDelay": 600000}}
        }""")
    }

    @After
    fun tearDown() = t.close()

    @Test
    fun `the rows of a sync query are sent by the sync worker, recalculated and marked synced`() {
        // The single queued response answers the worker's POST.
        t.server.enqueue(MockResponse().setBody("{}"))
        // The sync session watches its query and schedules a worker for the rows it finds
        val session = CoroutineScope(Dispatchers.IO)
        session.launch { sync.start() }
        // Polls every 10 ms, at most 500 times, while the database is still in a transaction or
        // row 2 is not yet ENQUEUED for send.
        var waited = 0
        // until the statuses are committed: the session's scheduling is over
        while ((t.engine.mp.inTransaction() || t.syncStatus.getStatus("issues", 2L, "send") != EntitySyncStatus.ENQUEUED) && waited++ < 500) {
            Thread.sleep(10)
        }
        // Cancelling the scope ends sync.start() so the session does no more work during the
        // assertions.
        session.cancel()
        // one worker: the sync without a query waits out its start delay
        val work = t.wm.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().single().id

        // The enqueued worker runs only once the test driver marks its constraints met; the loop
        // below then polls until it reaches a finished state.
        WorkManagerTestInitHelper.getTestDriver(t.ctx)!!.setAllConstraintsMet(work)
        while (!t.wm.getWorkInfoById(work).get()!!.state.isFinished) Thread.sleep(10)

        assertEquals(WorkInfo.State.SUCCEEDED, t.wm.getWorkInfoById(work).get()!!.state)
        val sent = t.server.takeRequest()
        // The path joins the service's url and path with the request's url; the count 2 comes from
        // the two new rows.
        assertEquals("POST /mp-backend/device/issues {\"count\":2}", "${sent.method} ${sent.path} ${sent.body.readUtf8()}")
        // Rows 1 and 2 were sent and are DONE; row 3 never matched the query, so it has no send
        // status.
        assertEquals(listOf(EntitySyncStatus.DONE, EntitySyncStatus.DONE, EntitySyncStatus.NONE), (1L..3L).map { t.syncStatus.getStatus("issues", it, "send") })
        // All three read "sent": rows 1 and 2 through the recalculation, row 3 from its login
        // data.
        assertEquals(listOf("sent", "sent", "sent"), t.engine.db.query("SELECT status FROM issues ORDER BY id", arrayOf()).map { it["status"] })
    }
}
