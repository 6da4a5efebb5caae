/*
 * Runs FilestorageServiceImpl end to end under Robolectric. It uses a test database, the real
 * state storage, file cache and API client against a MockWebServer, and a test WorkManager whose
 * worker factory builds the upload and download workers. Each test starts a job through the
 * service and drives the WorkManager request to a finished state with runWork. It then waits with
 * eventually until the state read through the service catches up. Upload success stores the
 * builder JSON and upload failure leaves it null. A download fetches the info and then the gzipped
 * content, and a 404 marks the file not found.
 */
package group.infotech.android.filestorage

import android.os.Looper
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.squareup.moshi.JsonAdapter
import dagger.internal.Provider
import group.infotech.android.filestorage.cache.FileCache
import group.infotech.android.filestorage.state.FileStateManager
import group.infotech.android.filestorage.state.StateStorage
import group.infotech.android.filestorage.work.DownloadFileWorker
import group.infotech.android.filestorage.work.DownloadFileWorker_Factory
import group.infotech.android.filestorage.work.FilestorageWorkerManager
import group.infotech.android.filestorage.work.UploadFileWorker
import group.infotech.android.filestorage.work.UploadFileWorker_Factory
import group.infotech.android.httpclient.BaseRetrofitProvider
import group.infotech.android.httpclient.exception.HttpExceptionMapperCallAdapter
import group.infotech.android.infotech.filestorage.Database
import group.infotech.android.json.MoshiProvider
import group.infotech.android.json.adapters.UUIDAdapter
import group.infotech.android.kv.KeyValueStorageImpl
import group.infotech.android.sqldelight.SqlDelightSchemaMigrationManager
import group.infotech.android.sqlite.openTestDatabase
import group.infotech.android.work.WorkManagerManager
import group.infotech.android.work.factory.DaggerWorkerFactory
import group.infotech.android.work.factory.WorkerFactoryComponent
import java.util.Optional
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.GzipSink
import okio.buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilestorageServiceImplTest {

    private val ctx = RuntimeEnvironment.getApplication()
    private val db = openTestDatabase()
    private val server = MockWebServer()
    /**
     * MoshiProvider takes a provider of itself. The lambda reads self only when called, and by
     * then self is assigned.
     */
    private val moshi = run {
        lateinit var self: MoshiProvider
        self = MoshiProvider(Provider { self.get() }, setOf<JsonAdapter.Factory>(UUIDAdapter.Factory()), emptySet<Set<JsonAdapter.Factory>>())
        self.get()
    }
    private val config = object : FilestorageConfiguration {
        // Every request the tests check has a path under /filestorage because of this base URL.
        override val url = server.url("/filestorage").toString()
        override val maxCacheSizeMB = 1
        override val notifyDatabase: (String) -> Unit = {}
    }
    /**
     * The migration manager creates the "filestorage" schema and records its version through
     * KeyValueStorageImpl before FilestorageDatabase uses the driver.
     */
    private val driver = SqlDelightSchemaMigrationManager(db, mapOf("filestorage" to Database.Schema), KeyValueStorageImpl(db, moshi)).get()
    private val stateStorage = StateStorage(FilestorageDatabase(driver).get(), db, config)
    private val cache = FileCache(ctx, config)
    private val client = OkHttpClient()
    private val api = FilestorageApiClient(config, client, client, client,
        BaseRetrofitProvider(moshi, client, HttpExceptionMapperCallAdapter(emptySet(), emptySet())).get())

    // The app's worker wiring: WorkManagerManager's configuration with the Dagger worker factory over the workers' factories.
    private lateinit var jobs: FilestorageWorkerManager
    /**
     * jobs needs wm and DownloadFileWorker needs jobs, so jobs is lateinit. The { jobs } lambda
     * reads it only when a worker is built, and service's initializer assigns it before any work
     * is enqueued.
     */
    private val wm: WorkManager = run {
        val component = object : WorkerFactoryComponent.Builder {
            // The factory sets params through workerParameters before build, and each worker
            // provider reads it lazily when the worker is created.
            lateinit var params: WorkerParameters
            override fun workerParameters(params: WorkerParameters) = apply { this.params = params }
            override fun build() = WorkerFactoryComponent {
                mapOf<Class<out ListenableWorker>, Provider<out ListenableWorker>>(
                    UploadFileWorker::class.java to UploadFileWorker_Factory.create(
                        { ctx }, { params }, { cache }, { stateStorage }, { api }, { moshi }),
                    DownloadFileWorker::class.java to DownloadFileWorker_Factory.create(
                        { ctx }, { params }, { cache }, { stateStorage }, { jobs }, { api }, { moshi }),
                )
            }
        }
        // SynchronousExecutor runs the work on the calling thread instead of a background pool.
        val configuration = WorkManagerManager(ctx, { DaggerWorkerFactory { component } },
            Optional.of(Configuration.Builder().setExecutor(SynchronousExecutor()))).workManagerConfiguration()
        // Initialization has to come before WorkManager.getInstance, so that the test
        // configuration is the one in use.
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx, configuration)
        WorkManager.getInstance(ctx)
    }
    private val service: FilestorageService = run {
        // Assigning jobs here, after wm exists, closes the wm/jobs cycle before the service is
        // used.
        jobs = FilestorageWorkerManager({ wm }, stateStorage)
        FilestorageServiceImpl(FileStateManager(stateStorage, jobs, cache), cache, stateStorage, { wm }, jobs, { api })
    }

    @After
    fun tearDown() {
        server.shutdown()
        db.close()
    }

    private fun runWork(workId: UUID): WorkInfo.State {
        // WorkManager stores the work on its own executor, and may have started it already
        while (wm.getWorkInfoById(workId).get() == null) Thread.sleep(10)
        // An ENQUEUED request is waiting on its constraints. The test driver marks them met so the
        // work runs, while work that has already started is left alone.
        if (wm.getWorkInfoById(workId).get()!!.state == WorkInfo.State.ENQUEUED)
            WorkManagerTestInitHelper.getTestDriver(ctx)!!.setAllConstraintsMet(workId)
        // isFinished covers SUCCEEDED, FAILED and CANCELLED, so the loop also ends on failure.
        while (!wm.getWorkInfoById(workId).get()!!.state.isFinished) Thread.sleep(10)
        return wm.getWorkInfoById(workId).get()!!.state
    }

    // The file states follow the work through LiveData, delivered on the main looper.
    private fun <T> eventually(expected: T, actual: () -> T) {
        // The loop tries up to 200 times with 10 ms sleeps, idling the main looper each time so
        // LiveData updates land. The final assert reports the last value that did not match.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (actual() == expected) return
            Thread.sleep(10)
        }
        assertEquals(expected, actual())
    }

    /**
     * Every call rewrites the same photo.jpg in the cache directory with the given text.
     */
    private fun file(text: String) = ctx.cacheDir.resolve("photo.jpg").apply { writeText(text) }

    @Test
    fun `a file is uploaded as a builder with its id and kept in the state`() {
        // The dispatcher echoes the id query parameter back as builderId, so the stored builder
        // can be matched to the file id.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                """{"builderId":"${request.requestUrl!!.queryParameter("id")}","expiredIn":1,"ownerId":"u","fileName":"photo.jpg"}""")
        }
        val (id, request) = service.uploadFileGetJob(file("jpeg"))
        service.getFile(id)

        assertEquals(WorkInfo.State.SUCCEEDED, runWork(request.id))
        val recorded = server.takeRequest()
        // The upload addresses the builder by the file id returned from uploadFileGetJob.
        assertEquals("/filestorage/builders?id=$id", recorded.path)
        val body = recorded.body.readUtf8()
        // The multipart body carries the file name and its content "jpeg".
        assertTrue(body, body.contains("filename=\"photo.jpg\"") && body.contains("jpeg"))
        eventually("SUCCEEDED") { service.getFile(id).uploadStatus }
        assertTrue(stateStorage.getState(id)!!.builder_json!!.contains("\"builderId\":\"$id\""))
    }

    @Test
    fun `a failed upload leaves the file failed, without a builder`() {
        // The single 500 response is the only answer the upload gets, so the work fails.
        server.enqueue(MockResponse().setResponseCode(500))
        val (id, request) = service.uploadFileGetJob(file("jpeg"))
        service.getFile(id)

        assertEquals(WorkInfo.State.FAILED, runWork(request.id))
        eventually("FAILED") { service.getFile(id).uploadStatus }
        assertEquals(null, stateStorage.getState(id)!!.builder_json)
    }

    @Test
    fun `an unknown file is downloaded with its info and inflated, one the filestorage lacks is not found`() {
        val id = UUID.randomUUID()
        val missing = UUID.randomUUID()
        // use closes the GzipSink, which writes the gzip trailer into the buffer before it is
        // served.
        val gzipped = Buffer().also { GzipSink(it).buffer().use { sink -> sink.writeUtf8("[1,2]") } }
        server.dispatcher = object : Dispatcher() {
            // Only the two paths of id are known. Any other path, including those of missing, gets
            // a 404.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/filestorage/files/$id/info" -> MockResponse().setBody("""{"id":"$id","size":5,"name":"rows.json","owner":"u"}""")
                "/filestorage/files/$id/content" -> MockResponse().setBody(gzipped)
                else -> MockResponse().setResponseCode(404)
            }
        }

        // Asking for an unknown file enqueues its download at once.
        assertEquals("ENQUEUED", service.getFile(id).downloadStatus)
        // The request id is read from the download_job_id stored in the file's state.
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(stateStorage.getState(id)!!.download_job_id!!))
        assertEquals("rows.json", service.getFile(id).name)
        // The cache holds the inflated content, "[1,2]", not the gzipped bytes.
        assertEquals("[1,2]", service.getFileSourceFromCacheOrError(id).readUtf8())

        service.getFile(missing)
        // The info request for missing gets a 404, which fails the work and sets notFound.
        assertEquals(WorkInfo.State.FAILED, runWork(stateStorage.getState(missing)!!.download_job_id!!))
        assertTrue(service.getFile(missing).notFound)
    }
}
