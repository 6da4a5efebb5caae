/*
 * Gives the app one coroutine scope on the default dispatcher under a supervisor job. Construction
 * also installs a delegate into the process-wide ArchTaskExecutor, so from then on any component
 * using it for disk IO runs that work on the same dispatcher.
 */
package group.infotech.mp.infr

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asExecutor

internal class AppCoroutineScope : CoroutineScope {
    /**
     * A supervisor job, so one failing child coroutine does not cancel its siblings or the scope.
     */
    internal val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = job+Dispatchers.Default

    init {
        // Disk IO runs on the default dispatcher; main-thread work stays with the default executor.
        ArchTaskExecutor
            .getInstance().setDelegate(object : TaskExecutor() {
                val defaultExecutor = DefaultTaskExecutor()
                val coroutineExecutor = Dispatchers.Default.asExecutor()
                override fun executeOnDiskIO(runnable: Runnable) {
                    coroutineExecutor.execute(runnable)
                }

                override fun postToMainThread(runnable: Runnable) {
                    defaultExecutor.postToMainThread(runnable)
                }

                override fun isMainThread(): Boolean {
                    return defaultExecutor.isMainThread;
                }
            })
    }

    /**
     * Both helpers expose the bare default dispatcher, not the scope's context, so work sent
     * through them is not tied to the job and is not cancelled with it.
     */
    fun dispatcher() = Dispatchers.Default

    fun executor() = Dispatchers.Default.asExecutor()
}
