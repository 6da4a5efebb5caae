/*
 * Dagger factory for SyncConfigManager that holds eleven untyped providers. get() resolves most of
 * them on every call and casts each result to its type. It passes the WorkManager,
 * WorkerInputManager and QueryManager providers through unresolved, so the manager gets those
 * objects only when it calls them. create() just wraps the providers, and newInstance() turns the
 * untyped providers and function into their typed forms before calling the constructor.
 */
package group.infotech.mp.config.sync

import dagger.internal.Factory
import androidx.work.WorkManager
import dagger.internal.Provider
import group.infotech.android.work.WorkerInputManager
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.config.query.QueryUpdatesFactory
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.entitysyncstatus.EntitySyncStatusStorage
import group.infotech.mp.requestcontainer.RequestContainerManager

@Suppress("UNCHECKED_CAST")
public class SyncConfigManager_Factory(
  public val wm: Provider<*>,
  public val workerInputManager: Provider<*>,
  public val db: Provider<*>,
  public val recalculateManager: Provider<*>,
  public val queryUpdatesFactory: Provider<*>,
  public val globalcontext: Provider<*>,
  public val requestContainerManager: Provider<*>,
  public val configManager: Provider<*>,
  public val queryManager: Provider<*>,
  public val syncStatus: Provider<*>,
  public val exceptionTextResolver: Provider<*>,
) : Factory<SyncConfigManager> {
  /**
   * Each call builds a new SyncConfigManager and calls get() again on the eight resolved
   * providers; a provider holding a different type makes its cast throw ClassCastException here.
   */
  public override fun `get`(): SyncConfigManager = newInstance(
      wm, workerInputManager, db.`get`() as MpDatabase, recalculateManager.`get`() as SyncConfigRecalculateManager,
      queryUpdatesFactory.`get`() as QueryUpdatesFactory, globalcontext.`get`() as MpContext,
      requestContainerManager.`get`() as RequestContainerManager, configManager.`get`() as
      ConfigStorage, queryManager, syncStatus.`get`() as EntitySyncStatusStorage, exceptionTextResolver.`get`() as
      Function1<*, *>)

  public companion object {
    // Static so that Java callers can use it without going through the companion instance.
    @JvmStatic
    public fun create(
      wm: Provider<*>,
      workerInputManager: Provider<*>,
      db: Provider<*>,
      recalculateManager: Provider<*>,
      queryUpdatesFactory: Provider<*>,
      globalcontext: Provider<*>,
      requestContainerManager: Provider<*>,
      configManager: Provider<*>,
      queryManager: Provider<*>,
      syncStatus: Provider<*>,
      exceptionTextResolver: Provider<*>,
    ): SyncConfigManager_Factory = SyncConfigManager_Factory(wm, workerInputManager, db,
        recalculateManager, queryUpdatesFactory, globalcontext, requestContainerManager, configManager,
        queryManager, syncStatus, exceptionTextResolver)

    // The casts to Provider<WorkManager>, Provider<WorkerInputManager>, Provider<QueryManager> and
    // (Throwable) -> String are unchecked because of type erasure, so a wrong element or argument
    // type shows up only when the manager uses it, not here.
    @Suppress("UNCHECKED_CAST")
    public fun newInstance(
      wm: Provider<*>,
      workerInputManager: Provider<*>,
      db: MpDatabase,
      recalculateManager: SyncConfigRecalculateManager,
      queryUpdatesFactory: QueryUpdatesFactory,
      globalcontext: MpContext,
      requestContainerManager: RequestContainerManager,
      configManager: ConfigStorage,
      queryManager: Provider<*>,
      syncStatus: EntitySyncStatusStorage,
      exceptionTextResolver: Function1<*, *>,
    ): SyncConfigManager = SyncConfigManager(wm as Provider<WorkManager>, workerInputManager as Provider<WorkerInputManager>,
        db, recalculateManager, queryUpdatesFactory, globalcontext, requestContainerManager, configManager,
        queryManager as Provider<QueryManager>, syncStatus, exceptionTextResolver as (Throwable) -> String)
  }
}
