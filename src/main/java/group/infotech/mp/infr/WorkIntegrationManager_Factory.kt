/*
 * Builds WorkIntegrationManager instances for injection from three providers. Worker input storage
 * and the background executor are fetched eagerly on each get, while WorkManager is wrapped in a
 * Lazy. create only stores the providers, and get goes through newInstance, the only call to the
 * constructor shown here.
 */
package group.infotech.mp.infr

import androidx.work.WorkManager
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.work.WorkerInputManager
import java.util.concurrent.Executor

internal class WorkIntegrationManager_Factory private constructor(
    private val extraDataStorageProvider: Provider<WorkerInputManager>,
    private val bgExecutorProvider: Provider<Executor>,
    private val workManagerProvider: Provider<WorkManager>
) : Factory<WorkIntegrationManager> {
    override fun get(): WorkIntegrationManager {
        // DoubleCheck.lazy defers workManagerProvider.get until the manager first calls Lazy.get,
        // then keeps that one value for this instance. As a result, WorkManager is not requested
        // merely by constructing the manager.
        return newInstance(extraDataStorageProvider.get(), bgExecutorProvider.get(),
            DoubleCheck.lazy(workManagerProvider))
    }

    companion object {
        @JvmStatic
        fun create(
            extraDataStorageProvider: Provider<WorkerInputManager>,
            bgExecutorProvider: Provider<Executor>,
            workManagerProvider: Provider<WorkManager>
        ): WorkIntegrationManager_Factory {
            return WorkIntegrationManager_Factory(extraDataStorageProvider, bgExecutorProvider,
                workManagerProvider)
        }

        fun newInstance(
            extraDataStorage: WorkerInputManager,
            bgExecutor: Executor,
            workManager: Lazy<WorkManager>
        ): WorkIntegrationManager {
            return WorkIntegrationManager(extraDataStorage, bgExecutor, workManager)
        }
    }
}
