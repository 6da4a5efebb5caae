/*
 * WorkManager worker registered into the ListenableWorker multibinding. Each run reads its
 * SyncContext from the WorkerInputManager and hands it, with the attempt count, to
 * SyncConfigManager.executeSafe, whose Result becomes the worker's result.
 */
package group.infotech.mp.config.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.squareup.anvil.annotations.ContributesMultibinding
import group.infotech.android.work.WorkerInputManager
import javax.inject.Singleton
import kotlin.reflect.typeOf

@ContributesMultibinding(
    scope = Singleton::class,
    boundType = ListenableWorker::class
)
open class SyncWorker(
    context: Context,
    parameters: WorkerParameters,
    private val workInputManager: WorkerInputManager,
    private val syncConfigManager: SyncConfigManager
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        // A null or non-SyncContext stored value makes this cast throw.
        val syncContext = workInputManager.retrieve(this, typeOf<SyncContext>()) as SyncContext

        return syncConfigManager.executeSafe(
            syncContext,
            runAttemptCount
        )
    }
}
