/*
 * Supplies ScreenRepositoryImpl instances to Dagger: the factory keeps providers for the
 * state-repository factory and the Database. Each get() call resolves both providers and hands the
 * values to newInstance, which calls the constructor.
 */
package group.infotech.mp.screen

import dagger.internal.Factory
import dagger.internal.Provider

public class ScreenRepositoryImpl_Factory(
  private val screenStateRepositoryFactory: Provider<ScreenStateRepository.Factory>,
  private val db: Provider<Database>,
) : Factory<ScreenRepositoryImpl> {
  public override fun `get`(): ScreenRepositoryImpl =
      newInstance(screenStateRepositoryFactory.get(), db.get())

  public companion object {
    // create only wraps the providers and resolves neither of them, so building the factory does
    // not touch the database.
    @JvmStatic
    public fun create(screenStateRepositoryFactory: Provider<ScreenStateRepository.Factory>,
        db: Provider<Database>): ScreenRepositoryImpl_Factory =
        ScreenRepositoryImpl_Factory(screenStateRepositoryFactory, db)

    public fun newInstance(screenStateRepositoryFactory: ScreenStateRepository.Factory,
        db: Database): ScreenRepositoryImpl = ScreenRepositoryImpl(screenStateRepositoryFactory, db)
  }
}
