/*
 * Turns request functions into WorkManager one-time jobs that send HTTP requests and tracks each
 * entity's sync status in the database. requestEnqueue builds the job through
 * createWorkIfRequired, which saves a RequestWorkerContext as the job's input. The job is parked
 * in a pending storage until the calling coroutine's Job completes, and only then are the accepted
 * jobs enqueued. When a job runs, RequestWorker hands its saved input to execute, which marks the
 * entity PROCESSING, sends the request and writes DONE, ERROR or ENQUEUED. Status, merged bodies
 * and cancellation marks live in shared storages keyed by entity, and requestCancel and onLogout
 * change them as well.
 */
package group.infotech.mp.functions.request

import android.content.Context
import android.widget.Toast
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.JsonClass
import group.infotech.android.sqlite.transaction.inTransaction
import group.infotech.android.work.WorkerInputManager
import group.infotech.mp.config.request.RequestManager
import group.infotech.mp.config.request.executor.HttpRequest
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.toMpContext
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.entitysyncstatus.EntitySyncStatus
import group.infotech.mp.entitysyncstatus.EntitySyncStatusStorage
import group.infotech.mp.expression.Expression
import group.infotech.mp.login.LogoutStep
import group.infotech.mp.requestcontainer.RequestContainer
import group.infotech.mp.requestcontainer.RequestContainerManager
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Implements LogoutStep so that merged bodies and cancellation marks do not carry over to the next
 * session.
 */
class RequestEntitySyncManager(
    val ctx: Context,
    val wm: Provider<WorkManager>,
    val workerInputManager: Provider<WorkerInputManager>,

    val db: MpDatabase,
    val exceptionTextResolver: (Throwable) -> String,
    val requestManager: RequestManager,
    val requestContainerManager: RequestContainerManager,
    val syncStatusStorage: EntitySyncStatusStorage,
    val pendingStorageFactory: Provider<RequestEntitySyncPendingStorage>,
    val requestCancellation: RequestEntitySyncCancellation,
    val mergeBodyStorage: RequestEntitySyncMergeBodyStorage
) : LogoutStep {
    /**
     * Reads the input that baseWorker saved under the same type, then passes it to execute, which
     * decides the WorkManager result.
     */
    @ContributesMultibinding(Singleton::class, ListenableWorker::class)
    class RequestWorker(
        context: Context,
        parameters: WorkerParameters,
        val workerInputManager: WorkerInputManager,
        val entitySyncManager: RequestEntitySyncManager
    ) : CoroutineWorker(context, parameters) {
        override suspend fun doWork(): Result {
            val context = workerInputManager.retrieve(this, typeOf<RequestWorkerContext>()) as RequestWorkerContext
            return entitySyncManager.execute(this, context)
        }
    }

    /**
     * Serialized as the worker's input. A null requestEntityContext means no status is tracked. A
     * null serializedRequest means execute rebuilds the request from serializedContext through the
     * container manager.
     */
    @JsonClass(generateAdapter = true)
    data class RequestWorkerContext(
        val requestEntityContext: RequestEntityContext?,
        val request: RequestContainer,
        val serializedContext: Map<String, Any>,
        val serializedRequest: HttpRequest?
    ) {
        @JsonClass(generateAdapter = true)
        data class RequestEntityContext(
            val entityContext: EntityContext,
            val entityMergeRequests: Boolean,
            val enqueuedAt: Long
        )

        companion object {
            val EMPTY = RequestWorkerContext(
                requestEntityContext = null,
                request = RequestContainer.request(""),
                serializedContext = emptyMap(),
                serializedRequest = null
            )
        }
    }

    /**
     * entityKey is entity and entity_id joined by "-", as built in requestEntityContext. It keys
     * merged bodies and cancellation marks, while status rows are keyed by entity and entity_id.
     */
    @JsonClass(generateAdapter = true)
    data class EntityContext(
        val entity: String,
        val entity_id: String?,
        val entityKey: String
    )

    /**
     * Runs in three stages: a gate in a transaction that checks cancellation and sets PROCESSING,
     * then the request itself, then recording the result or error. Non-retryable failures end as
     * success, so any failure is visible only through the entity status.
     */
    suspend fun execute(worker: RequestWorker, context: RequestWorkerContext): Result {
        @Suppress("NAME_SHADOWING")
        val requestEntityContext = context.requestEntityContext
        val request = context.request
        val serializedContext = context.serializedContext
        val serializedRequest = context.serializedRequest

        val requestContainer = request
        val (_, requestCode) = requestContainer

        /**
         * With a serialized request, the config is looked up by request code and the HTTP request
         * is sent directly. Without one, an MpContext is rebuilt from the saved map and the
         * container is executed.
         */
        suspend fun executeRequest(serializedRequest: HttpRequest?) {
            if (serializedRequest != null) {
                val config = requestManager.getConfig(requestCode)
                requestManager.executeHttpRequest(config, serializedRequest)
            } else {
                val context = serializedContext.toMpContext()
                requestContainerManager.execute(requestContainer, context)
            }
        }

        /**
         * The cancellation check and the switch to PROCESSING share one transaction. From then on,
         * requestCancel hits PROCESSING and throws EntitySyncingBusy instead of resetting the
         * status.
         */
        if (requestEntityContext != null) {
            val canExecute = requestEntityContext.run {
                val entityContext = entityContext
                val enqueuedAt = enqueuedAt
                val entityKey = entityContext.entityKey
                db.inTransaction {
                    // The cancellation check is given the time this job's context was built, not
                    // the time it runs.
                    if (requestCancellation.isCancelled(entityKey, enqueuedAt)) {
                        return@inTransaction false
                    }
                    entityContext.setStatusBusy()
                    true
                }
            }

            // Cancelled work reports success rather than failure, so work appended after it in the
            // same unique chain still runs.
            if (!canExecute) {
                return Result.success()
            }
        }

        return runCatching {
            if (requestEntityContext == null) {
                executeRequest(serializedRequest)
                return Result.success()
            }

            requestEntityContext.run {
                val entityContext = entityContext
                val entityKey = entityContext.entityKey

                runCatching {
                    // When merging, the body stored for the entity key replaces the job's own
                    // body. This one job therefore sends every body merged in by later enqueues,
                    // which createWorkIfRequired skipped.
                    val useRequest = if (entityMergeRequests) {
                        serializedRequest?.copy(body = mergeBodyStorage.getBody(entityKey))
                    } else serializedRequest

                    executeRequest(serializedRequest = useRequest)

                    // DONE and the body deletion are committed together, so the next enqueue for
                    // this key finds no body and creates a new job.
                    db.inTransaction {
                        entityContext.setStatus(EntitySyncStatus.DONE)
                        mergeBodyStorage.deleteBody(entityKey)
                    }

                    return Result.success()
                }.getOrThrow()
            }
        }.getOrElse { error ->
            if (error is CancellationException) throw error

            // Searches a sequence seeded with the error for an HttpException to decide on a retry.
            // The status code, or 0 if none is found, must be at least 500, and runAttemptCount
            // must be below 3. For example, a 503 retries on attempts 0 to 2 and is final on
            // attempt 3, while a 404 or a non-HTTP error is never retried.
            val httpException: HttpException? = generateSequence(error, RequestEntitySyncManagerExecuteHttpStatusClosure)
                .filter(RequestEntitySyncManagerExecuteInlinedFilterIsInstanceClosure)
                .firstOrNull() as HttpException?

            val retry = httpException?.code() ?: 0 >= 500 && worker.runAttemptCount < 3

            val errorText = exceptionTextResolver(error)

            if (requestEntityContext != null) {
                requestEntityContext.run {
                    val entityContext = entityContext
                    val entityKey = entityContext.entityKey

                    // The error body is read only when the error itself is an HttpException. A
                    // final failure sets ERROR and drops the merged body. A retry sets ENQUEUED
                    // and keeps the body, so the retry resends everything merged so far.
                    db.inTransaction<Unit> {
                        entityContext.setSyncRequestLastError(
                            errorText,
                            (error as? HttpException)?.response()?.errorBody()?.string()
                        )

                        if (!retry) {
                            entityContext.setStatus(EntitySyncStatus.ERROR)

                            if (requestEntityContext.entityMergeRequests) {
                                mergeBodyStorage.deleteBody(entityKey)
                            }
                        } else {
                            entityContext.setStatus(EntitySyncStatus.ENQUEUED)
                        }
                    }

                    // Only error texts starting with a Cyrillic letter are shown to the user
                    if ((errorText.getOrElse(0) { '_' } in 'А'..'я')) {
                        // Toasts must be shown on the main thread.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(ctx, errorText, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }

            // Only retryable errors return retry. Every other outcome is success.
            return if (retry) Result.retry() else Result.success()
        }
    }

    /**
     * Thrown when an entity's status is PROCESSING.
     */
    class EntitySyncingBusy : Throwable()

    @Throws(EntitySyncingBusy::class)
    fun requestCancel(context: MpContext, function: RequestCancelFunction) {
        val entityContext = context.requestEntityContext(function.entity, function.entityId)
        val entityKey = entityContext.entityKey

        db.inTransaction<Unit> {
            entityContext.setStatusOrThrowIfBusy(EntitySyncStatus.NONE)
            mergeBodyStorage.deleteBody(entityContext.entityKey)
            requestCancellation.cancel(entityKey)
            entityContext.setSyncRequestLastError(null, null)
        }
    }

    /**
     * Holds one batch per coroutine Job. It is created by the first requestEnqueue in a batch and
     * set back to null when that Job completes.
     */
    var pendingStorage: RequestEntitySyncPendingStorage? = null

    /**
     * Returns null when code is null, which means the job is enqueued without a chain. For
     * example, code "order" with an id evaluating to 42 gives "order-42", and a null id gives
     * "order".
     */
    fun MpContext.makeChainCode(code: String?, entityId: Expression?): String? {
        val entityIdValue = entityId?.evaluate(this)?.toString()

        if (code != null) {
            return listOfNotNull(code, entityIdValue).joinToString(separator = "-")
        }

        return null
    }

    /**
     * For example, entity "order" with an id evaluating to 42 gives entity_id "42" and entityKey
     * "order-42". A null id leaves entity_id null and entityKey "order".
     */
    fun MpContext.requestEntityContext(entity: String, entityId: Expression?): EntityContext {
        val entityIdValue = entityId?.evaluate(this)?.toString()
        val entityKey = listOfNotNull(entity, entityIdValue).joinToString(separator = "-")

        return EntityContext(
            entity = entity,
            entity_id = entityIdValue,
            entityKey = entityKey
        )
    }

    @Throws(EntitySyncingBusy::class)
    fun MpContext.createWorkIfRequired(function: RequestFunction): OneTimeWorkRequest? {
        val request = function.request
        val entity = function.entity
        val entityId = function.entityId
        val entityMergeRequests = function.entityMergeRequests

        // Each job needs a network connection. Its input is saved against the built request, which
        // RequestWorker later reads back with the same type.
        fun baseWorker(context: RequestWorkerContext): OneTimeWorkRequest {
            val result = OneTimeWorkRequest.Builder(RequestWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            workerInputManager.get().save(result, context, typeOf<RequestWorkerContext>())
            return result
        }

        fun notAllowed(option: String): Nothing {
            throw IllegalArgumentException("entityMergeRequests with $option is not allowed: code=${request.code}'")
        }

        // Supplies the base worker context that entity data is copied onto.
        val workerContextBase: () -> RequestWorkerContext =
            RequestEntitySyncManagerCreateWorkIfRequiredWorkerContextBaseClosure(request, this@RequestEntitySyncManager, this)

        if (entity != null) {
            val entityContext = this.requestEntityContext(entity, entityId)
            val context = workerContextBase().copy(
                requestEntityContext = RequestWorkerContext.RequestEntityContext(
                    entityContext = entityContext,
                    entityMergeRequests = entityMergeRequests,
                    enqueuedAt = System.currentTimeMillis()
                )
            )

            // Without merging, every call produces its own job, and the entity is marked ENQUEUED
            // unless it is busy.
            if (!entityMergeRequests) {
                entityContext.setStatusOrThrowIfBusy(EntitySyncStatus.ENQUEUED)

                return baseWorker(context)
            }

            // Merging is only allowed for the "request" type, and only when the config has neither
            // split nor paging.
            val (requestType, requestCode) = request
            val requestConfig = requestManager.getConfig(requestCode)

            if (requestType != "request") notAllowed(requestType.toString())
            if (requestConfig.split != null) notAllowed("split")
            if (requestConfig.paging != null) notAllowed("paging")

            // Merging needs a serialized request, because its body is what gets merged.
            val serializedRequest = context.serializedRequest!!
            val body = serializedRequest.body

            // The status is set before any body is stored, so a busy entity throws without
            // changing the merged body.
            entityContext.setStatusOrThrowIfBusy(EntitySyncStatus.ENQUEUED)

            mergeBodyStorage.run {
                val entityKey = entityContext.entityKey

                // If a body already exists, a job is already queued for this key. For example,
                // three saves before that job runs yield one job and one merged body.
                if (hasBody(entityKey)) {
                    mergeBody(entityKey, body)
                    return null
                }

                mergeBody(entityKey, body)
            }

            return baseWorker(context)
        }

        return baseWorker(workerContextBase())
    }

    /**
     * Jobs without a code are enqueued independently. Jobs with a code join a unique chain under
     * that name with APPEND, so jobs for the same chain run one after another.
     */
    fun pendingWorkEnqueueAccepted(requests: List<RequestEntitySyncPendingStorage.Request>) {
        val manager = wm.get()

        requests.forEach { (worker, code) ->
            if (code == null) {
                manager.enqueue(worker)
            } else {
                manager.enqueueUniqueWork(code, ExistingWorkPolicy.APPEND, worker)
            }
        }
    }

    @Throws(EntitySyncingBusy::class)
    suspend fun requestEnqueue(context: MpContext, function: RequestFunction) {
        val work = context.run { createWorkIfRequired(function) } ?: return

        val chainCode = context.makeChainCode(
            code = function.chainEntity ?: function.entity,
            entityId = function.chainEntityId ?: function.entityId
        )

        if (pendingStorage == null) {
            pendingStorage = pendingStorageFactory.get()
        }

        @Suppress("NAME_SHADOWING")
        val pendingStorage = pendingStorage!!

        pendingStorage.addPending(RequestEntitySyncPendingStorage.Request(work, chainCode))

        // The first pending request registers the enqueue of all accepted requests on job completion
        if (pendingStorage.pendingCount() == 1) {
            // The field is cleared first so that calls after completion start a new batch. The
            // accepted requests of this batch are then handed to WorkManager.
            coroutineContext[Job]!!.invokeOnCompletion {
                this.pendingStorage = null

                pendingWorkEnqueueAccepted(pendingStorage.getAccepted())
            }
        }
    }

    @Throws(EntitySyncingBusy::class)
    fun EntityContext.setStatusOrThrowIfBusy(value: EntitySyncStatus) {
        when (getStatus()) {
            value -> return
            EntitySyncStatus.PROCESSING -> throw EntitySyncingBusy()
            else -> {
            }
        }
        setStatus(value)
    }

    fun EntityContext.setStatusBusy() {
        setStatus(EntitySyncStatus.PROCESSING)
    }

    /**
     * Status is read per entity with dataId "", and a null entity_id is passed as an empty id.
     * setStatus and setSyncRequestLastError use the same keys.
     */
    fun EntityContext.getStatus(): EntitySyncStatus? {
        val (entity, entityId) = this

        return syncStatusStorage.getStatus(
            entity = entity,
            entityId = entityId.orEmpty(),
            dataId = ""
        )
    }

    fun EntityContext.setStatus(value: EntitySyncStatus) {
        val (entity, entityId) = this

        syncStatusStorage.setStatus(
            entity = entity,
            entityId = entityId.orEmpty(),
            dataId = "",
            value = value
        )
    }

    fun EntityContext.setSyncRequestLastError(
        lastError: String?,
        lastErrorData: String?
    ) {
        val (entity, entityId) = this

        syncStatusStorage.setLastError(
            entity = entity,
            entityId = entityId.orEmpty(),
            dataId = "",
            lastError = lastError,
            lastErrorData = lastErrorData
        )
    }

    /**
     * Only merge bodies and cancellation marks are cleared here. Sync statuses are left untouched.
     */
    override fun onLogout() {
        mergeBodyStorage.clear()
        requestCancellation.clear()
    }
}
