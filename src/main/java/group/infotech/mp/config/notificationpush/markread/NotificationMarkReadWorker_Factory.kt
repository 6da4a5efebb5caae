/*
 * Supplies NotificationMarkReadWorker instances through Dagger's Factory contract. The Android
 * context, the worker parameters and the three collaborators are each held as a provider. get
 * resolves all five providers and passes them to newInstance, which calls the worker's
 * constructor.
 */
package group.infotech.mp.config.notificationpush.markread

import android.content.Context
import androidx.work.WorkerParameters
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.work.WorkerInputManager
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.config.request.RequestManager

class NotificationMarkReadWorker_Factory private constructor(
  private val context: Provider<Context>,
  private val workerParams: Provider<WorkerParameters>,
  private val requestManager: Provider<RequestManager>,
  private val workerInputManager: Provider<WorkerInputManager>,
  private val queryManager: Provider<QueryManager>,
) : Factory<NotificationMarkReadWorker> {

  /**
   * All five providers are resolved on each call, so every call builds a new worker from whatever
   * the providers currently return.
   */
  override fun get(): NotificationMarkReadWorker =
    newInstance(context.get(), workerParams.get(), requestManager.get(), workerInputManager.get(), queryManager.get())

  companion object {
    @JvmStatic
    fun create(
      context: Provider<Context>,
      workerParams: Provider<WorkerParameters>,
      requestManager: Provider<RequestManager>,
      workerInputManager: Provider<WorkerInputManager>,
      queryManager: Provider<QueryManager>,
    ): NotificationMarkReadWorker_Factory =
      NotificationMarkReadWorker_Factory(context, workerParams, requestManager, workerInputManager, queryManager)

    // Builds a worker directly from resolved values. It skips the providers entirely, so the
    // caller must supply the WorkerParameters that WorkManager assigned to the job.
    fun newInstance(
      context: Context,
      parameters: WorkerParameters,
      requestManager: RequestManager,
      workerInputManager: WorkerInputManager,
      queryManager: QueryManager,
    ): NotificationMarkReadWorker =
      NotificationMarkReadWorker(context, parameters, requestManager, workerInputManager, queryManager)
  }
}
