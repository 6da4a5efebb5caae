/*
 * Builds RequestEntitySyncMergeBodyStorage from two providers, one for MpDatabase and one for
 * Database; get resolves both on each call and passes them to newInstance, which calls the
 * constructor.
 */
package group.infotech.mp.functions.request

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.request.function.Database

public class RequestEntitySyncMergeBodyStorage_Factory(
  private val db: Provider<MpDatabase>,
  private val qs: Provider<Database>
) : Factory<RequestEntitySyncMergeBodyStorage> {
  /**
   * Resolves both providers again on every call, so each call gives a new storage object.
   */
  public override fun `get`(): RequestEntitySyncMergeBodyStorage = newInstance(db.`get`(),
      qs.`get`())

  public companion object {
    @JvmStatic
    public fun create(db: Provider<MpDatabase>, database: Provider<Database>):
        RequestEntitySyncMergeBodyStorage_Factory = RequestEntitySyncMergeBodyStorage_Factory(db,
        database)

    public fun newInstance(db: MpDatabase, database: Database): RequestEntitySyncMergeBodyStorage =
        RequestEntitySyncMergeBodyStorage(db, database)
  }
}
