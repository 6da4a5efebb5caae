/*
 * Builds the request stack for tests as a chain of properties that is initialised in declaration
 * order. First come the mock server and data engine, then the stand settings and base URL manager,
 * the HTTP client and Retrofit, and the service, request, aggregate and container managers. The
 * workers lambda is called only while workerFactory is built, after all those properties exist, so
 * it may read them and may assign lateinit fields of the calling test. wm is built last from that
 * factory and replaces the WorkManager instance for the application context. close releases the
 * server and the engine.
 */
package group.infotech.mp.config.request

import androidx.work.Configuration
import com.belvirel.oek.sg.inspector.appComponent
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.squareup.moshi.Moshi
import com.typesafe.config.Config
import com.typesafe.config.ConfigFactory
import dagger.internal.Provider
import group.infotech.android.httpclient.BaseRetrofitProvider
import group.infotech.android.httpclient.exception.HttpExceptionMapperCallAdapter
import group.infotech.android.work.WorkInputManagerImpl
import group.infotech.android.work.WorkManagerManager
import group.infotech.android.work.factory.DaggerWorkerFactory
import group.infotech.android.work.factory.WorkerFactoryComponent
import group.infotech.mp.backend.MpBackendDeviceApiProvider
import group.infotech.mp.backend.MpBackendRequestaggregateExecutor
import group.infotech.mp.config.TestDataEngine
import group.infotech.mp.config.requestaggregate.RequestaggregateConfigManager
import group.infotech.mp.config.requestchain.RequestChainConfigManager
import group.infotech.mp.config.service.ServiceConfigManager
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.entitysyncstatus.EntitySyncStatusStorageImpl
import group.infotech.mp.expression.ExpressionManagerImpl
import group.infotech.mp.requestcontainer.RequestContainerManagerImpl
import group.infotech.mp.stand.StandConfiguration
import group.infotech.mp.stand.StandManagerImpl
import group.infotech.mp.stand.baseurl.BaseUrlBuilder
import group.infotech.mp.stand.baseurl.StandBaseUrlManagerImpl
import java.util.Optional
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import group.infotech.mp.request.function.Database as RequestDatabase

/**
 * Test helper: the request engine on [TestDataEngine], with the app's component's Moshi, expressions and request and
 * sync-status storage; the parts that reach a stand are wired here, as the component wires them, on a "local" stand that
 * the settings add, whose base URL is [server]; [workers] are
 * the app's worker factories by class, run by WorkManager through the app's worker factory.
 */
class TestRequests(workers: TestRequests.() -> Map<Class<out ListenableWorker>, (WorkerParameters) -> ListenableWorker>) : AutoCloseable {
    /**
     * The Robolectric application, used as the context for WorkManager and for the test driver in
     * tests.
     */
    val ctx = RuntimeEnvironment.getApplication()
    val server = MockWebServer()

    val engine = TestDataEngine()
    /**
     * Instances taken from this component's providers below are cast to their concrete types
     * because the providers' declared types are wider.
     */
    private val c = appComponent()
    val expressions = c.expressionManagerImplProvider.get() as ExpressionManagerImpl
    val moshi = c.a6Provider.get() as Moshi

    /**
     * The parsed map adds a "local" stand whose baseUrl is the mock server root. withFallback
     * keeps every other setting from the component's config, and on any key present in both, the
     * parsed map wins.
     */
    private val settings = ConfigFactory.parseMap(mapOf("stand" to mapOf("local" to mapOf("baseUrl" to server.url("/").toString()))))
        .withFallback(c.a0Provider2.get() as Config)
    /**
     * currentStand is set to "local" so every base URL built through this manager points at the
     * mock server.
     */
    val stands = StandBaseUrlManagerImpl(BaseUrlBuilder(), StandManagerImpl(settings, StandConfiguration(settings), engine.kv))
        .apply { currentStand = "local" }

    val client = OkHttpClient()
    /**
     * Both exception mapper sets are empty.
     */
    val retrofit = BaseRetrofitProvider(moshi, client, HttpExceptionMapperCallAdapter(emptySet(), emptySet())).get()
    val services = ServiceConfigManager(stands, engine.configs)
    /**
     * The HTTP client is built through a lambda each time the request manager asks for it, from
     * the shared Retrofit.
     */
    val requests = RequestManagerImpl(
        EmptyMpContext, engine.tables, services, { HttpRequestClientProvider(retrofit).get() }, Dispatchers.IO,
        engine.configs, expressions, engine.parser, moshi,
    )
    /**
     * Request aggregates go through the backend executor, which reaches the stand through the same
     * stand manager, Retrofit and client.
     */
    private val aggregates = RequestaggregateConfigManager(
        Optional.of(MpBackendRequestaggregateExecutor(settings, MpBackendDeviceApiProvider(stands, retrofit, client))),
        EmptyMpContext, expressions, engine.parser, Dispatchers.IO, requests, engine.configs,
    )
    val containers = RequestContainerManagerImpl(
        requests, RequestChainConfigManager(engine.mp, Dispatchers.IO, requests, EmptyMpContext, moshi, expressions, engine.configs), aggregates,
    )
    val syncStatus = c.entitySyncStatusStorageImplProvider.get() as EntitySyncStatusStorageImpl
    val requestDatabase = c.a0Provider7.get() as RequestDatabase
    val workInput = c.workInputManagerImplProvider.get() as WorkInputManagerImpl

    /**
     * workers() is called exactly once here, so the map of factories is fixed for the harness's
     * lifetime. Each Provider call creates a new worker with the parameters of the current build.
     */
    val workerFactory = run {
        val factories = workers()
        val component = object : WorkerFactoryComponent.Builder {
            // The factory must call workerParameters before build; reading params before it is set
            // throws UninitializedPropertyAccessException.
            lateinit var params: WorkerParameters
            override fun workerParameters(params: WorkerParameters) = apply { this.params = params }
            override fun build() = WorkerFactoryComponent {
                factories.mapValues { (_, create) -> Provider { create(params) } }
            }
        }
        DaggerWorkerFactory { component }
    }
    /**
     * With SynchronousExecutor, WorkManager's internal tasks run on the calling thread.
     * initializeTestWorkManager installs the test instance for ctx, so getInstance returns it and
     * the test driver can control its constraints.
     */
    val wm: WorkManager = run {
        val configuration = WorkManagerManager(ctx, { workerFactory },
            Optional.of(Configuration.Builder().setExecutor(SynchronousExecutor()))).workManagerConfiguration()
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx, configuration)
        WorkManager.getInstance(ctx)
    }

    /**
     * The server is shut down before the engine is closed.
     */
    override fun close() {
        server.shutdown()
        engine.close()
    }
}
