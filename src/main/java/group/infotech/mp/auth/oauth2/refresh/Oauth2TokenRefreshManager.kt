/*
 * Schedules and cancels a periodic background token refresh tied to the login lifecycle. On login
 * it asks the token manager for an interval in seconds and, if there is one, enqueues a uniquely
 * named periodic WorkManager job that runs Oauth2TokenRefreshWorker only while a network
 * connection exists. On logout it cancels the job by the same name. WorkManager is fetched through
 * the Provider on each call rather than held.
 */
package group.infotech.mp.auth.oauth2.refresh

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import group.infotech.mp.auth.oauth2.Oauth2TokenManager
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginStep
import group.infotech.mp.login.LogoutStep
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider

/**
 * Oauth2 token refresh management.
 */
class Oauth2TokenRefreshManager @Inject constructor(
    private val tokenManager: Oauth2TokenManager,
    private val wm: Provider<WorkManager>,
) : LogoutStep, LoginStep {
    companion object {}

    override suspend fun onLogin(context: LoginContext) {
        val workManager = wm.get()

        val tokenRefreshInterval = tokenManager.getTokenRefreshIntervalSeconds()
        // A null interval means nothing is enqueued, and any job already enqueued under the name
        // is left as it is.
        if (tokenRefreshInterval != null) {
            // The flex window is a fifth of the interval using integer division, so an interval of
            // 3600 seconds lets each run happen in the last 720 seconds of its period; WorkManager
            // raises intervals and flex windows below its own minimums.
            val periodicWorkRequest = PeriodicWorkRequestBuilder<Oauth2TokenRefreshWorker>(
                tokenRefreshInterval,
                TimeUnit.SECONDS,
                tokenRefreshInterval / 5L,
                TimeUnit.SECONDS,
            )
                .setConstraints(
                    Constraints
                        .Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .build()
            // UPDATE changes an existing job of this name in place, so repeated logins do not
            // stack duplicate refresh jobs.
            workManager.enqueueUniquePeriodicWork(
                "AccountsTokenRefresh",
                ExistingPeriodicWorkPolicy.UPDATE,
                periodicWorkRequest,
            )
        }
    }

    override fun onLogout() {
        val workManager = wm.get()

        // The name must match the one used when enqueueing, or the refresh job keeps running after
        // logout.
        workManager.cancelUniqueWork("AccountsTokenRefresh")
    }
}
