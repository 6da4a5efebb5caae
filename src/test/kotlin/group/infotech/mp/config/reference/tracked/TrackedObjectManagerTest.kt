/*
 * Checks loading of tracked reference objects against a mock server. The TestRequests builder
 * wires file storage, ReferenceTrackedObjectManager and TrackedObjectManager, and returns the
 * worker factory for JobLoadTrackedObjectDiff. At login the lamps table is filled from the tracked
 * object's file and then from the first delta. A push then enqueues unique work
 * "reference.tracked", whose worker loads the second delta. The dispatcher serves the
 * tracked-object list, the file content and the deltas in order. It records each delta request
 * body, so the test can check which update date each load asked from.
 */
package group.infotech.mp.config.reference.tracked

import androidx.work.WorkInfo
import androidx.work.testing.WorkManagerTestInitHelper
import dagger.internal.Provider
import group.infotech.android.filestorage.FilestorageApiClient
import group.infotech.android.filestorage.FilestorageConfiguration
import group.infotech.android.filestorage.FilestorageDatabase
import group.infotech.android.filestorage.FilestorageServiceImpl
import group.infotech.android.filestorage.cache.FileCache
import group.infotech.android.filestorage.state.FileStateManager
import group.infotech.android.filestorage.state.StateStorage
import group.infotech.android.filestorage.work.FilestorageWorkerManager
import group.infotech.android.pushservice.PushMessageProcessor
import group.infotech.android.sqlite.preparedstatement.query
import group.infotech.mp.config.reference.ReferenceApiFactory
import group.infotech.mp.config.request.TestRequests
import group.infotech.mp.config.table.SqlBuilder
import group.infotech.mp.config.table.TableRowRepositoryImpl
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.login.LoginContext
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackedObjectManagerTest {

    /**
     * It is assigned inside the TestRequests builder lambda, which TestRequests calls while
     * building its worker factory during construction, so it is set once t exists.
     */
    private lateinit var tracked: TrackedObjectManager
    /**
     * The lambda runs with the TestRequests instance as receiver, so server, engine, client,
     * retrofit, wm and workInput are those of t. The map it returns makes WorkManager build
     * JobLoadTrackedObjectDiff with this test's tracked manager.
     */
    private val t = TestRequests {
        val files = object : FilestorageConfiguration {
            override val url = server.url("/filestorage").toString()
            override val maxCacheSizeMB = 1
            override val notifyDatabase: (String) -> Unit = {}
        }
        // File state is stored through the data engine's driver and database, so the filestorage
        // tables share the test database.
        val state = StateStorage(FilestorageDatabase(engine.driver).get(), engine.db, files)
        val cache = FileCache(ctx, files)
        val jobs = FilestorageWorkerManager({ wm }, state)
        val filestorage = FilestorageServiceImpl(FileStateManager(state, jobs, cache), cache, state, { wm }, jobs,
            { FilestorageApiClient(files, client, client, client, retrofit) })
        val rows = TableRowRepositoryImpl(engine.mp, emptySet(), SqlBuilder(), DbStateChangeDebugger(), engine.tables)
        val references = ReferenceTrackedObjectManager({ ReferenceApiFactory(retrofit) }, services, rows, engine.parser, engine.configs, engine.kv)
        tracked = TrackedObjectManager(filestorage, engine.parser, references, { wm }, { workInput })
        // DaggerWorkerFactory looks this map up by worker class and calls the lambda with the
        // WorkerParameters of the run.
        mapOf(JobLoadTrackedObjectDiff::class.java to { params ->
            JobLoadTrackedObjectDiff_Factory.create({ ctx }, Provider { params }, { workInput }, { tracked }).get()
        })
    }
    /**
     * The same id appears in the tracked-object listing and in the content path, so the file
     * download request matches the dispatcher's branch.
     */
    private val file = UUID.randomUUID()
    /**
     * Each delta request takes the next body. The first (login) renames row 2 to L2b and the
     * second (push) adds row 3; a third request would make removeFirst throw on the empty deque.
     */
    private val deltas = ArrayDeque(listOf("""[{"id": 2, "name": "L2b"}]""", """[{"id": 3, "name": "L3"}]"""))
    private val deltaBodies = mutableListOf<String>()

    /**
     * Property initializers run first, in declaration order, so t, file and deltas already exist
     * here.
     */
    init {
        t.engine.login("""{
          "table": {"lamps": {"columns": {"id": "LONG", "name": "STRING"}, "PK": "id"}},
          "service": {"refs": {"url": "reference-service"}},
          "reference": {"Lamps": {"url": "refs", "trackedObjects": ["lamps"]}}
        }""")
        // Paths are matched exactly, including the query string of the delta request, and any
        // other path gets a 404.
        t.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/reference-service/objects/tracked" -> MockResponse().setBody("""[{"id": 1, "name": "Светильники", "objectCode": "lamps",
                    "objectVersion": "1", "objectUpdateDate": 2000, "fileUpdateDate": 1000, "dsType": "db", "dsCode": "lamps",
                    "file": {"id": "$file", "size": 40}}]""")
                "/filestorage/files/$file/content" -> MockResponse().setBody("""[{"id": 1, "name": "L1"}, {"id": 2, "name": "L2"}]""")
                "/reference-service/ds/data/db/lamps?limit=-1" -> {
                    // The body is read before the response is chosen, so deltaBodies keeps one
                    // entry per delta request, in the order they arrived.
                    deltaBodies += request.body.readUtf8()
                    MockResponse().setBody(deltas.removeFirst())
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    @After
    fun tearDown() = t.close()

    /**
     * Renders each row as "id:name", ordered by id, for example "2:L2b".
     */
    private fun lamps() = t.engine.db.query("SELECT id, name FROM lamps ORDER BY id", arrayOf()).map { "${it["id"]}:${it["name"]}" }

    /**
     * Takes the first integer after "value": in a request body; the !! makes the test fail if
     * there is none. A body containing "value": 1000 gives 1000L.
     */
    private fun since(body: String) = Regex("\"value\": (\\d+)").find(body)!!.groupValues[1].toLong()

    @Test
    fun `references load at login from their file and delta, and a push loads the diff into the table`() {
        // The file gives rows 1:L1 and 2:L2, then the first delta replaces row 2 with L2b.
        runBlocking { tracked.onLogin(LoginContext(emptyMap(), {}, { it })) }
        assertEquals(listOf("1:L1", "2:L2b"), lamps())

        // The push names service refs and object lamps with a newer update date, 3000, than the
        // 2000 loaded at login.
        tracked.processPushMessage(PushMessageProcessor.RawData("""{"service": "refs", "data": [{"objectCode": "lamps", "objectUpdateDate": 3000}]}"""))
        // single() also asserts that the push enqueued exactly one work under that unique name.
        val work = t.wm.getWorkInfosForUniqueWork("reference.tracked").get().single().id
        // The test driver marks the work's constraints met so it may run. The loop then waits
        // until it reaches a finished state.
        WorkManagerTestInitHelper.getTestDriver(t.ctx)!!.setAllConstraintsMet(work)
        while (!t.wm.getWorkInfoById(work).get()!!.state.isFinished) Thread.sleep(10)

        assertEquals(WorkInfo.State.SUCCEEDED, t.wm.getWorkInfoById(work).get()!!.state)
        assertEquals(listOf("1:L1", "2:L2b", "3:L3"), lamps())
        // the login delta follows the file's date, the push diff the last loaded update
        assertEquals(listOf(1000L, 2000L), deltaBodies.map(::since))
    }
}
