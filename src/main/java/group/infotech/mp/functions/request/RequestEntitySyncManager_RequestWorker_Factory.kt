/*
 * Builds RequestEntitySyncManager.RequestWorker through Dagger providers, supplying the worker's
 * context and parameters together with the WorkerInputManager and the sync manager it works with.
 * get resolves all four providers on each call and hands them to newInstance, which calls the
 * worker constructor; create only stores the providers.
 */
package group.infotech.mp.functions.request

import android.content.Context
import androidx.work.WorkerParameters
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.work.WorkerInputManager
import group.infotech.mp.functions.request.RequestEntitySyncManager.RequestWorker

public class RequestEntitySyncManager_RequestWorker_Factory(
  private val context: Provider<Context>,
  private val workerParams: Provider<WorkerParameters>,
  private val workerInputManager: Provider<WorkerInputManager>,
  private val entitySyncManager: Provider<RequestEntitySyncManager>
) : Factory<RequestWorker> {
  /**
   * Resolves every provider on each call, so each worker gets whatever the entitySyncManager
   * provider returns at that moment.
   */
  public override fun `get`(): RequestWorker = newInstance(context.`get`(), workerParams.`get`(),
      workerInputManager.`get`(), entitySyncManager.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      context: Provider<Context>,
      workerParams: Provider<WorkerParameters>,
      workerInputManager: Provider<WorkerInputManager>,
      entitySyncManager: Provider<RequestEntitySyncManager>
    ): RequestEntitySyncManager_RequestWorker_Factory =
        RequestEntitySyncManager_RequestWorker_Factory(context, workerParams, workerInputManager,
        entitySyncManager)

    // Passes the arguments by position, in the order the RequestWorker constructor expects.
    public fun newInstance(
      context: Context,
      workerParams: WorkerParameters,
      workerInputManager: WorkerInputManager,
      entitySyncManager: RequestEntitySyncManager
    ): RequestWorker = RequestWorker(context, workerParams, workerInputManager, entitySyncManager)
  }
}
