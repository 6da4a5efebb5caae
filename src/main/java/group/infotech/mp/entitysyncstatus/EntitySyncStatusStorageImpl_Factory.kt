/*
 * Dagger factory for EntitySyncStatusStorageImpl, holding providers for the sync status Database,
 * MpDatabase and DbStateChangeDebugger. get resolves all three providers on each call and passes
 * them to newInstance, so it builds a new storage every time.
 */
package group.infotech.mp.entitysyncstatus

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.entity.sync.status.Database

class EntitySyncStatusStorageImpl_Factory(
  private val database: Provider<Database>,
  private val db: Provider<MpDatabase>,
  private val dbStateChangeDebugger: Provider<DbStateChangeDebugger>,
) : Factory<EntitySyncStatusStorageImpl> {
  override fun get(): EntitySyncStatusStorageImpl = newInstance(database.get(),
      db.get(), dbStateChangeDebugger.get())

  companion object {
    @JvmStatic
    fun create(
      database: Provider<Database>,
      db: Provider<MpDatabase>,
      dbStateChangeDebugger: Provider<DbStateChangeDebugger>,
    ): EntitySyncStatusStorageImpl_Factory =
        EntitySyncStatusStorageImpl_Factory(database, db, dbStateChangeDebugger)

    // Argument order matches the storage constructor: database, db, debugger.
    fun newInstance(
      database: Database,
      db: MpDatabase,
      dbStateChangeDebugger: DbStateChangeDebugger,
    ): EntitySyncStatusStorageImpl = EntitySyncStatusStorageImpl(database, db, dbStateChangeDebugger)
  }
}
