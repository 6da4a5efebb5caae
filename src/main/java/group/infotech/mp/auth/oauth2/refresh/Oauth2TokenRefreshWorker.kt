/*
 * Runs one OAuth2 token refresh as a coroutine WorkManager job. The class is contributed to a
 * ListenableWorker multibinding in the Singleton scope, so a worker factory can build it with its
 * token manager injected. Any Throwable from the refresh is logged and not rethrown.
 */
package group.infotech.mp.auth.oauth2.refresh

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.squareup.anvil.annotations.ContributesMultibinding
import group.infotech.mp.auth.oauth2.Oauth2TokenManager
import javax.inject.Inject
import javax.inject.Singleton
import org.slf4j.LoggerFactory

/**
 * Oauth2 token refresh worker.
 */
@ContributesMultibinding(
    Singleton::class,
    boundType = ListenableWorker::class,
)
class Oauth2TokenRefreshWorker @Inject constructor(
    private val tokenManager: Oauth2TokenManager,
    context: Context,
    workerParams: WorkerParameters,
) :
    CoroutineWorker(
        context,
        workerParams,
    ) {
    private val log = LoggerFactory.getLogger(Oauth2TokenRefreshWorker::class.java)

    override suspend fun doWork(): Result {
        try {
            tokenManager.refreshTokens()
        } catch (t: Throwable) {
            log.error("Failed to refresh token", t)
        }

        // Success is reported even when the refresh failed, so WorkManager schedules no backoff
        // retry and the next attempt waits for the following periodic run.
        return Result.success()
    }
}
