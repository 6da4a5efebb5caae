/*
 * Builds a RequestEntitySyncManager from Dagger providers, either through an instance made by
 * create and then asked with get, or directly through newInstance. get resolves most providers at
 * once but passes the WorkManager, WorkerInputManager and pending-storage providers through
 * unresolved, so the manager decides when to ask for those values. create only stores the
 * providers. newInstance passes its arguments by position, so their order must match the
 * RequestEntitySyncManager constructor.
 */
package group.infotech.mp.functions.request

import android.content.Context
import androidx.work.WorkManager
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.work.WorkerInputManager
import group.infotech.mp.config.request.RequestManager
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.entitysyncstatus.EntitySyncStatusStorage
import group.infotech.mp.requestcontainer.RequestContainerManager

/**
 * Holds one provider for each constructor argument of RequestEntitySyncManager, and nothing is
 * resolved until get is called.
 */
public class RequestEntitySyncManager_Factory(
  private val ctx: Provider<Context>,
  private val wm: Provider<WorkManager>,
  private val workerInputManager: Provider<WorkerInputManager>,
  private val db: Provider<MpDatabase>,
  private val exceptionTextResolver: Provider<(Throwable) -> String>,
  private val requestManager: Provider<RequestManager>,
  private val requestContainerManager: Provider<RequestContainerManager>,
  private val syncStatusStorage: Provider<EntitySyncStatusStorage>,
  private val pendingStorageFactory: Provider<RequestEntitySyncPendingStorage>,
  private val requestCancellation: Provider<RequestEntitySyncCancellation>,
  private val mergeBodyStorage: Provider<RequestEntitySyncMergeBodyStorage>
) : Factory<RequestEntitySyncManager> {
  /**
   * Calls get on eight providers here, while wm, workerInputManager and pendingStorageFactory go
   * through as Provider objects; each call to get builds a new manager around whatever those eight
   * providers return.
   */
  public override fun `get`(): RequestEntitySyncManager = newInstance(ctx.`get`(),
      wm, workerInputManager, db.`get`(), exceptionTextResolver.`get`(),
      requestManager.`get`(), requestContainerManager.`get`(), syncStatusStorage.`get`(),
      pendingStorageFactory, requestCancellation.`get`(), mergeBodyStorage.`get`())

  public companion object {
    // Only wraps the providers in a factory, so no dependency is created yet; the parameter name
    // workManagerProvider maps onto the field wm.
    @JvmStatic
    public fun create(
      ctx: Provider<Context>,
      workManagerProvider: Provider<WorkManager>,
      workerInputManager: Provider<WorkerInputManager>,
      db: Provider<MpDatabase>,
      exceptionTextResolver: Provider<(Throwable) -> String>,
      requestManager: Provider<RequestManager>,
      requestContainerManager: Provider<RequestContainerManager>,
      syncStatusStorage: Provider<EntitySyncStatusStorage>,
      pendingStorageFactory: Provider<RequestEntitySyncPendingStorage>,
      requestCancellation: Provider<RequestEntitySyncCancellation>,
      mergeBodyStorage: Provider<RequestEntitySyncMergeBodyStorage>
    ): RequestEntitySyncManager_Factory = RequestEntitySyncManager_Factory(
        ctx,
        workManagerProvider,
        workerInputManager,
        db,
        exceptionTextResolver,
        requestManager,
        requestContainerManager,
        syncStatusStorage,
        pendingStorageFactory,
        requestCancellation,
        mergeBodyStorage
    )

    // Takes resolved values for most arguments but Provider types for three of them, matching what
    // get passes, and forwards them all by position.
    public fun newInstance(
      ctx: Context,
      workManagerProvider: Provider<WorkManager>,
      workerInputManager: Provider<WorkerInputManager>,
      db: MpDatabase,
      exceptionTextResolver: (Throwable) -> String,
      requestManager: RequestManager,
      requestContainerManager: RequestContainerManager,
      syncStatusStorage: EntitySyncStatusStorage,
      pendingStorageFactory: Provider<RequestEntitySyncPendingStorage>,
      requestCancellation: RequestEntitySyncCancellation,
      mergeBodyStorage: RequestEntitySyncMergeBodyStorage
    ): RequestEntitySyncManager = RequestEntitySyncManager(
        ctx,
        workManagerProvider,
        workerInputManager,
        db,
        exceptionTextResolver,
        requestManager,
        requestContainerManager,
        syncStatusStorage,
        pendingStorageFactory,
        requestCancellation,
        mergeBodyStorage
    )
  }
}
