/*
 * Dagger factory that builds JobReloadTrackedObject workers from providers of the context, the
 * worker parameters and TrackedObjectManager.
 */
package group.infotech.mp.config.reference.tracked

import android.content.Context
import androidx.work.WorkerParameters
import dagger.internal.Factory
import dagger.internal.Provider

class JobReloadTrackedObject_Factory constructor(private val context: Provider<Context>, private val workerParams: Provider<WorkerParameters>, private val trackedObjectManager: Provider<TrackedObjectManager>) : Factory<JobReloadTrackedObject> {
  /**
   * Resolves each of the three providers at call time and hands the values to newInstance.
   */
  override fun `get`(): JobReloadTrackedObject = newInstance(context.get(), workerParams.get(), trackedObjectManager.get())

  companion object {
    // create only stores the providers, and nothing is resolved until get is called; newInstance
    // skips providers and calls the constructor directly.
    @JvmStatic
    fun create(
      context: Provider<Context>,
      workerParams: Provider<WorkerParameters>,
      trackedObjectManager: Provider<TrackedObjectManager>,
    ): JobReloadTrackedObject_Factory = JobReloadTrackedObject_Factory(context, workerParams,
        trackedObjectManager)

    fun newInstance(
      context: Context,
      workerParams: WorkerParameters,
      trackedObjectManager: TrackedObjectManager,
    ): JobReloadTrackedObject = JobReloadTrackedObject(context, workerParams, trackedObjectManager)
  }
}
