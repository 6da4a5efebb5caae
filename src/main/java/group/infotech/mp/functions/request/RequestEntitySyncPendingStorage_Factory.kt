/*
 * Builds RequestEntitySyncPendingStorage from a Database provider through the usual create, get
 * and newInstance path.
 */
package group.infotech.mp.functions.request

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.request.function.Database

public class RequestEntitySyncPendingStorage_Factory(
  private val db: Provider<Database>
) : Factory<RequestEntitySyncPendingStorage> {
  /**
   * Each call builds a new storage with its own empty pending list, so requests added to one
   * instance are not seen by another.
   */
  public override fun `get`(): RequestEntitySyncPendingStorage = newInstance(db.`get`())

  public companion object {
    @JvmStatic
    public fun create(db: Provider<Database>): RequestEntitySyncPendingStorage_Factory =
        RequestEntitySyncPendingStorage_Factory(db)

    public fun newInstance(db: Database): RequestEntitySyncPendingStorage =
        RequestEntitySyncPendingStorage(db)
  }
}
