/*
 * Supplies RequestEntitySyncCancellation instances, each built on the Database taken from the
 * provider at the moment of the get call. create wraps the provider, and newInstance builds an
 * instance without going through it.
 */
package group.infotech.mp.functions.request

import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.ScopeMetadata
import group.infotech.mp.request.function.Database

@ScopeMetadata
class RequestEntitySyncCancellation_Factory(
  private val db: Provider<Database>
) : Factory<RequestEntitySyncCancellation> {
  override fun get(): RequestEntitySyncCancellation = newInstance(db.get())

  companion object {
    @JvmStatic
    fun create(db: Provider<Database>): RequestEntitySyncCancellation_Factory =
        RequestEntitySyncCancellation_Factory(db)

    fun newInstance(db: Database): RequestEntitySyncCancellation = RequestEntitySyncCancellation(db)
  }
}
