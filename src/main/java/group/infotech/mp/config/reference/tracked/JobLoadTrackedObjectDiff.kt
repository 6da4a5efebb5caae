/*
 * Runs as a WorkManager coroutine worker that reads a string input, passes it to
 * `TrackedObjectManager.executePush`, and turns the outcome into a work `Result`, asking for a
 * retry only on HTTP 5xx failures.
 */
package group.infotech.mp.config.reference.tracked

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.squareup.anvil.annotations.ContributesMultibinding
import group.infotech.android.work.WorkerInputManager
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import org.slf4j.LoggerFactory
import retrofit2.HttpException
import kotlin.reflect.typeOf

@ContributesMultibinding(Singleton::class, ListenableWorker::class)
class JobLoadTrackedObjectDiff(
    context: Context,
    parameters: WorkerParameters,
    private val workerInputManager: WorkerInputManager,
    private val trackedObjectManager: TrackedObjectManager
) : CoroutineWorker(context, parameters) {

    private val log = LoggerFactory.getLogger(JobLoadTrackedObjectDiff::class.java)

    override suspend fun doWork(): Result {
        val trackedObject = workerInputManager.retrieve(this, typeOf<String>()) as String

        val exception = trackedObjectManager.runCatching {
            executePush(trackedObject)
        }.exceptionOrNull()

        // `runCatching` also catches coroutine cancellation, so it is rethrown to keep the worker
        // cancellable.
        if (exception is CancellationException) throw exception

        exception?.let { t -> log.error(t.message, t) }

        // Walks the exception and its causes, so an `IOException` wrapping an `HttpException` with
        // 503 yields 503.
        val http =
            generateSequence(exception) { it.cause }
                .filterIsInstance<HttpException>()
                .firstOrNull()?.code()

        return when {
            exception == null -> Result.success()
            // Other failures, such as 404 or non-HTTP errors, are logged above and end as success
            // without a retry.
            http != null && http >= 500 -> Result.retry()
            else -> Result.success()
        }
    }
}
