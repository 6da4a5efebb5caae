/*
 * Provides the Database for the request functions by passing a RequestDatabase from its provider
 * to MRFICPSingleton.INSTANCE.provideDatabase. The annotation records singleton scope, but this
 * class keeps nothing itself, so every get call invokes the module again.
 */
package group.infotech.mp.functions.request

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.ScopeMetadata
import group.infotech.mp.request.function.Database

@ScopeMetadata("javax.inject.Singleton")
class MRFICPSingleton_A0Factory(
  private val databaseProvider: Provider<RequestDatabase>
) : Factory<Database> {
  override fun get(): Database = a0(databaseProvider.get())

  companion object {
    @JvmStatic
    fun create(databaseProvider: Provider<RequestDatabase>): MRFICPSingleton_A0Factory =
        MRFICPSingleton_A0Factory(databaseProvider)

    // A null from provideDatabase throws a NullPointerException with the given message instead of
    // reaching callers.
    fun a0(database: RequestDatabase): Database =
        Preconditions.checkNotNull(MRFICPSingleton.INSTANCE.provideDatabase(database), "Cannot return null from a non-@Nullable @Provides method")
  }
}
