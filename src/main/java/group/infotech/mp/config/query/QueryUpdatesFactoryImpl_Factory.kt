/*
 * Supplies QueryUpdatesFactoryImpl instances to Dagger. create stores the MpDatabase provider, and
 * get() resolves it and passes it to newInstance, which calls the constructor.
 */
package group.infotech.mp.config.query

import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import group.infotech.mp.db.MpDatabase

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
class QueryUpdatesFactoryImpl_Factory(
  private val db: Provider<MpDatabase>,
) : Factory<QueryUpdatesFactoryImpl> {
  /**
   * Creates a new instance on each call. This factory keeps none.
   */
  override fun `get`(): QueryUpdatesFactoryImpl = newInstance(db.get())

  public companion object {
    @JvmStatic
    public fun create(db: Provider<MpDatabase>): QueryUpdatesFactoryImpl_Factory =
        QueryUpdatesFactoryImpl_Factory(db)

    public fun newInstance(db: MpDatabase): QueryUpdatesFactoryImpl = QueryUpdatesFactoryImpl(db)
  }
}
