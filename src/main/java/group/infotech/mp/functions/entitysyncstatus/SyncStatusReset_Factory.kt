/*
 * Creates SyncStatusReset instances for dependency injection. get resolves the storage and context
 * providers on every call, casts them and builds through newInstance, while create only wraps the
 * two providers.
 */
package group.infotech.mp.functions.entitysyncstatus

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.entitysyncstatus.EntitySyncStatusStorage

public class SyncStatusReset_Factory : Factory<SyncStatusReset> {
  private val syncStatusStorage: Provider<*>

  private val contextProvider: Provider<*>

  public constructor(syncStatusStorage: Provider<*>, contextProvider: Provider<*>) {
    this.syncStatusStorage = syncStatusStorage
    this.contextProvider = contextProvider
  }

  /**
   * Each call yields a new SyncStatusReset. A provider that returns the wrong type fails the cast
   * with a ClassCastException.
   */
  public override fun `get`(): SyncStatusReset =
      newInstance(syncStatusStorage.get() as EntitySyncStatusStorage, contextProvider.get() as
      FunctionImplContext)

  public companion object {
    @JvmStatic
    public fun create(syncStatusStorage: Provider<*>, contextProvider: Provider<*>):
        SyncStatusReset_Factory = SyncStatusReset_Factory(syncStatusStorage, contextProvider)

    public fun newInstance(syncStatusStorage: EntitySyncStatusStorage, context: FunctionImplContext):
        SyncStatusReset = SyncStatusReset(syncStatusStorage, context)
  }
}
