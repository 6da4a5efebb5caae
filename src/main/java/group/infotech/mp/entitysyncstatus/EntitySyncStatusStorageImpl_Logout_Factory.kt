/*
 * Dagger factory for the Logout step; it resolves the EntitySyncStatusStorage provider and hands
 * that storage to a new Logout.
 */
package group.infotech.mp.entitysyncstatus

import dagger.internal.Factory
import dagger.internal.Provider

class EntitySyncStatusStorageImpl_Logout_Factory(
  private val entitySyncStatusStorage: Provider<EntitySyncStatusStorage>,
) : Factory<EntitySyncStatusStorageImpl.Logout> {
  /**
   * The provider is read again on every get call.
   */
  override fun get(): EntitySyncStatusStorageImpl.Logout = newInstance(entitySyncStatusStorage.get())

  companion object {
    @JvmStatic
    fun create(entitySyncStatusStorage: Provider<EntitySyncStatusStorage>):
        EntitySyncStatusStorageImpl_Logout_Factory = EntitySyncStatusStorageImpl_Logout_Factory(entitySyncStatusStorage)

    fun newInstance(entitySyncStatusStorage: EntitySyncStatusStorage): EntitySyncStatusStorageImpl.Logout =
        EntitySyncStatusStorageImpl.Logout(entitySyncStatusStorage)
  }
}
