/*
 * Schedules and runs sync jobs through WorkManager, driven by sync configs read from the config
 * storage. When the login session starts, the configs are grouped by initial delay and resolved
 * query and passed on for scheduling. schedule runs a config's query and turns the rows into a
 * SyncContext. scheduleWorker enqueues a one-time SyncWorker and then does transactional work,
 * cancelling the job if that work throws. executeSafe runs two transactional steps in order,
 * records any failure text, and maps the failure to retry or failure.
 */
package group.infotech.mp.config.sync

import androidx.concurrent.futures.await
import androidx.work.Constraints
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import group.infotech.android.work.WorkerInputManager
import group.infotech.mp.config.ConfigType
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.config.query.QueryUpdatesFactory
import group.infotech.mp.config.query.executeQuery
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.db.datarow.DataRow
import group.infotech.mp.entitysyncstatus.EntitySyncStatus
import group.infotech.mp.entitysyncstatus.EntitySyncStatusStorage
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread
import group.infotech.mp.login.LoginSession
import group.infotech.mp.requestcontainer.RequestContainerManager
import java.util.concurrent.CancellationException
import javax.inject.Provider
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import retrofit2.HttpException

class SyncConfigManager(
    val wm: Provider<WorkManager>,
    val workerInputManager: Provider<WorkerInputManager>,
    val db: MpDatabase,
    val recalculateManager: SyncConfigRecalculateManager,
    val queryUpdatesFactory: QueryUpdatesFactory,
    val globalcontext: MpContext,
    val requestContainerManager: RequestContainerManager,
    val configManager: ConfigStorage,
    val queryManager: Provider<QueryManager>,
    val syncStatus: EntitySyncStatusStorage,
    val exceptionTextResolver: (Throwable) -> String,
) : LoginSession {
    val log: Logger = LoggerFactory.getLogger(SyncConfigManager::class.java)

    /**
     * Typed to the sync config type; start reads its configs map and treats every value as a
     * SyncConfig.
     */
    val extracter = configManager.extracter(ConfigType.sync, SyncConfig::class.java)

    suspend fun scheduleWorker(config: SyncConfig, context: SyncContext) {
        // The network constraint is added only when the config has a request, so recalculate-only
        // jobs can run offline.
        val request = OneTimeWorkRequest.Builder(SyncWorker::class.java)
            .apply { if (config.request != null) setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()) }
            .build()

        // The context is stored against the request before the request is enqueued.
        workerInputManager.get().save(request, context, typeOf<SyncContext>())
        wm.get().enqueue(request).result.await()

        // If the transactional step throws, the error is logged rather than rethrown, and the
        // already enqueued work is cancelled and awaited.
        try {
            withContext(db.asyncTransactionContext) {
                SyncConfigManagerScheduleWorkerInlinedWithTransactionClosure(db, this@SyncConfigManager, context)(this)
            }
        } catch (e: Throwable) {
            log.error(e.message, e)
            wm.get().cancelWorkById(request.id).result.await()
        }
    }

    suspend fun executeSafe(context: SyncContext, runAttemptCount: Int): Result {
        try {
            // The second transactional step starts only if this one completes without throwing.
            withContext(db.asyncTransactionContext) {
                SyncConfigManagerExecuteSafeInlinedWithTransactionClosure(db, this@SyncConfigManager, context)(this)
            }

            withContext(db.asyncTransactionContext) {
                SyncConfigManagerExecuteSafeInlinedWithTransactionClosure2(db, context, this@SyncConfigManager)(this)
            }

            return Result.success()
        } catch (e: Throwable) {
            // Cancellation is rethrown before any logging, so a cancelled run is not recorded as a
            // sync error.
            if (e is CancellationException) throw e

            log.error(e.message, e)

            val error = exceptionTextResolver(e)
            // If recording the error itself fails, that exception escapes and no Result is
            // returned.
            try {
                withContext(db.asyncTransactionContext) {
                    SyncConfigManagerExecuteSafeInlinedWithTransactionClosure3(db, this@SyncConfigManager, context, error)(this)
                }
            } catch (e1: Throwable) {
                log.error(e1.message, e1)
                throw e1
            }

            // Walks the cause chain and takes the first HttpException it finds; an IOException
            // wrapping an HTTP 503 gives 503.
            val httpStatus = generateSequence(e) { it.cause }
                .filterIsInstance<HttpException>()
                .firstOrNull()
                ?.code()

            // No HTTP status: retry; server errors are retried while attempts remain
            return when {
                httpStatus == null -> Result.retry()
                // With 503, run attempts 0 to 2 retry and attempt 3 fails; a 404 fails at once.
                httpStatus >= 500 && runAttemptCount < 3 -> Result.retry()
                else -> Result.failure()
            }
        }
    }

    fun updateErrors(context: SyncContext, error: String) {
        // Without an entity nothing is recorded; with an entity, null entityIds throws
        // IllegalStateException, and a null sync_type is stored as an empty string.
        val entity = context.entity ?: return

        for (entityId in checkNotNull(context.entityIds)) {
            syncStatus.setLastError(entity, entityId, context.sync_type ?: "", error, null)
        }
    }

    fun updateStatuses(context: SyncContext, status: EntitySyncStatus) {
        val entity = context.entity ?: return

        val entityIds = checkNotNull(context.entityIds)
        // All ids get the same status in one storage call.
        syncStatus.setStatuses(entity, entityIds.toTypedArray(), status, context.sync_type ?: "")
    }

    override suspend fun start() {
        // Gives other coroutines a chance to run before the configs are read.
        yield()

        val delayBetweenScheduling = 1.seconds

        @Suppress("UNCHECKED_CAST")
        val configs = (extracter.configs.values as Collection<SyncConfig>)
            .takeIf { it.isNotEmpty() }
            ?: return

        // Configs without a query are paired with null, so configs group together only when they
        // share both initialDelay and the resolved query.
        configs
            .map { Pair(it, it.query?.let { queryManager.get().getQuery(it) }) }
            .groupBy { Pair(it.first.initialDelay, it.second) }
            .let {
                // coroutineScope returns only after every coroutine launched in it has finished.
                coroutineScope {
                    start(this, it, delayBetweenScheduling)
                }
            }
    }

    suspend fun schedule(config: SyncConfig) {
        val entity = config.entity
        val entityIdProperty = config.entityId
        val sync_type = config.sync_type
        val query = config.query

        // Entity-less mode: a query that returns no rows schedules nothing, and without a query
        // the context is an empty map.
        if (entity == null) {
            val context = if (query != null) {
                val rowsContext: List<DataRow> = queryManager.get().executeQuery(query, EmptyMpContext)
                    .takeIf { it.isNotEmpty() }
                    ?: return

                // Exposes the query rows as "rows" and answers every other key from the global
                // context.
                val rowsContextMpContext = MpContext { key ->
                    when (key) {
                        "rows" -> rowsContext
                        else -> globalcontext.get(key)
                    }
                }

                (config.context ?: mapOf()).evaluateToObjectWithSpread(rowsContextMpContext)
            } else mapOf()

            // Entity, entity ids and sync type are passed as null, so the status updates skip this
            // job.
            scheduleWorker(
                config,
                SyncContext(config.request, config.recalculate, context, null, null, null)
            )

            return
        }

        // In entity mode both the query and the entityId property are required.
        if (query == null) throw IllegalArgumentException("sync with 'entity' must have 'query'")
        if (entityIdProperty == null) throw IllegalArgumentException("sync with 'entity' must have 'entityId'")

        val rowsContext: List<DataRow> = queryManager.get().executeQuery(query, EmptyMpContext)
            .takeIf { it.isNotEmpty() }
            ?: return

        // Every row must have a non-null value for the entityId property, so a single null aborts
        // the whole schedule before anything is enqueued; three valid rows give three ids.
        val entityIds = rowsContext
            .map { it[entityIdProperty] ?: throw IllegalArgumentException("row id '$entityIdProperty' is null") }

        val rowsContextMpContext = MpContext { key ->
            when (key) {
                "rows" -> rowsContext
                else -> globalcontext.get(key)
            }
        }

        val context = (config.context ?: mapOf()).evaluateToObjectWithSpread(rowsContextMpContext)

        // The request-or-recalculate check runs only in entity mode, and only after the query has
        // returned rows.
        when {
            config.request != null -> Unit
            !config.recalculate.isNullOrEmpty() -> Unit
            else -> throw IllegalArgumentException("sync config must have either have request or recalculate")
        }

        scheduleWorker(
            config,
            SyncContext(config.request, config.recalculate, context, entity, entityIds, sync_type)
        )
    }
}
