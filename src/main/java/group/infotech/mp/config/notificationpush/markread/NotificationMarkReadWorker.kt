/*
 * Runs the mark-read job queued by NotificationMarkReadManager. doWork reads the saved
 * NotificationPushModel and passes it to markRead. markRead builds a context from the push's
 * createdDate and code, sends one request, and then queries notification uuids for that same
 * context. It then sends one mark-read request per uuid. Each failure is logged and swallowed, so
 * the job always reports success.
 */
package group.infotech.mp.config.notificationpush.markread

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.squareup.anvil.annotations.ContributesMultibinding
import group.infotech.android.work.WorkerInputManager
import group.infotech.mp.config.notificationpush.NotificationPushModel
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.config.query.executeQuery
import group.infotech.mp.config.request.RequestManager
import group.infotech.mp.config.request.executeRequest
import group.infotech.mp.context.toMpContext
import org.slf4j.LoggerFactory
import java.util.concurrent.CancellationException
import javax.inject.Singleton
import kotlin.reflect.typeOf

@ContributesMultibinding(Singleton::class ,ListenableWorker::class)
class NotificationMarkReadWorker(
    context: Context,
    parameters: WorkerParameters,

    private val requestManager: RequestManager,
    private val workerInputManager: WorkerInputManager,
    private val queryManager: QueryManager,
): CoroutineWorker(context,parameters) {

    private val log = LoggerFactory.getLogger(NotificationMarkReadWorker::class.java)

    override suspend fun doWork(): Result {
        // The cast sits outside the try block, so input of any other type fails the work with an
        // exception.
        val model = workerInputManager.retrieve(this, typeOf<NotificationPushModel>()) as NotificationPushModel
        try {
            markRead(model)
        }
        catch(e: Throwable) {
            // Errors other than cancellation are logged. Because success is returned regardless,
            // WorkManager never retries this job.
            if (e !is CancellationException) log.error(e.message, e)
        }

        return Result.success()
    }

    // Fetches the notifications belonging to the push, then marks each one read;
    // a failure on one uuid does not stop the others.
    suspend fun markRead(model: NotificationPushModel) {
        // The same context is used for both the first request and the uuid query.
        val context = linkedMapOf(
            "createdDate" to model.createdDate,
            "code" to model.code
        ).toMpContext()
        // The result of this request is not used. It runs before the query reads rows for the same
        // context.
        requestManager.executeRequest(
            "NotificationpushMarkReadGetNotifications",
            context,
        )
        // Only the first column of each row is used, and any value that is not a String is
        // dropped.
        queryManager.executeQuery(
            "NotificationpushMarkReadGetNotificationsUuid",
            context,
        )
            .map { it.get(it.columns.first()) }
            .mapNotNull { it as? String }
            .forEach { uuid ->
                try {
                    requestManager.executeRequest(
                        "NotificationArchiveMarkRead",
                        mapOf(
                            "uuid" to uuid,
                        ).toMpContext()
                    )
                }
                catch(e: Throwable) {
                    if (e !is CancellationException) log.error(e.message, e)
                }
            }
    }

}
