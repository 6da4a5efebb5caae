/*
 * Dagger factory that builds ScreenStateRepositoryImpl.FactoryImpl from a Moshi instance and a
 * Database, each taken from its own provider when get() is called.
 */
package group.infotech.mp.screen

import com.squareup.moshi.Moshi

import dagger.internal.Factory
import dagger.internal.Provider

class ScreenStateRepositoryImpl_FactoryImpl_Factory private constructor(
  private val moshi: Provider<Moshi>,
  private val db: Provider<Database>
) : Factory<ScreenStateRepositoryImpl.FactoryImpl> {
  /**
   * Each call asks both providers again and returns a new FactoryImpl, so reuse depends only on
   * what those providers return.
   */
  override fun get(): ScreenStateRepositoryImpl.FactoryImpl = newInstance(moshi.get(), db.get())

  companion object {
    @JvmStatic
    fun create(moshi: Provider<Moshi>, db: Provider<Database>):
        ScreenStateRepositoryImpl_FactoryImpl_Factory = ScreenStateRepositoryImpl_FactoryImpl_Factory(moshi, db)

    fun newInstance(moshi: Moshi, db: Database): ScreenStateRepositoryImpl.FactoryImpl =
        ScreenStateRepositoryImpl.FactoryImpl(moshi, db)
  }
}
