/*
 * Runs a full reload of tracked objects as a WorkManager coroutine job, logging each progress
 * message and mapping any caught failure to a result.
 */
package group.infotech.mp.config.reference.tracked

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton
import org.slf4j.LoggerFactory
import retrofit2.HttpException

@ContributesMultibinding(
    scope = Singleton::class,
    boundType = ListenableWorker::class
)
class JobReloadTrackedObject @Inject constructor(
    context: Context,
    workerParams: WorkerParameters,
    private val trackedObjectManager: TrackedObjectManager
) : CoroutineWorker(context, workerParams) {

    private val log = LoggerFactory.getLogger(this::class.java)
    override suspend fun doWork(): Result {
        val e = try {
            trackedObjectManager.fullReload { log.info(it) }
            null
        } catch (e: Throwable) {
            log.error(e.message, e)
            e
        }
        e?.let { log.error(it.message, it) }
        // Walks e, its cause, that cause's cause and so on, and takes the first HttpException; it
        // is null when e is null.
        val httpException = generateSequence(e, Throwable::cause).filterIsInstance<HttpException>().firstOrNull()
        // Retry only when the cause chain holds an HTTP status above 500
        val retry = e != null && (httpException?.code()?.compareTo(500)?.let { it > 0 } ?: false)
        // A 503 anywhere in the chain gives retry; a 500, a 404 or a non-HTTP error still reports
        // success, so WorkManager does not retry it.
        return when {
            e == null -> Result.success()
            retry -> Result.retry()
            else -> Result.success()
        }
    }

}
