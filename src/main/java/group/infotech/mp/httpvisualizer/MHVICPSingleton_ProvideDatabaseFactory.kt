/*
 * Supplies the Database by passing an HttpVisualizerDatabase from its provider to
 * MHVICPSingleton.INSTANCE.provideDatabase. Each get() calls through again without caching, and a
 * null result is rejected instead of being handed on.
 */
package group.infotech.mp.httpvisualizer

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

@Suppress(
    names = ["unchecked", "KotlinInternal", "KotlinInternalInJava", "cast", "ClassName"]
)
class MHVICPSingleton_ProvideDatabaseFactory(
  private val databaseProvider: Provider<HttpVisualizerDatabase>,
) : Factory<Database> {
  override fun get(): Database = provideDatabase(databaseProvider.get())

  public companion object {
    @JvmStatic
    public fun create(databaseProvider: Provider<HttpVisualizerDatabase>):
        MHVICPSingleton_ProvideDatabaseFactory = MHVICPSingleton_ProvideDatabaseFactory(databaseProvider)

    // checkNotNull throws with the given message if provideDatabase returns null.
    public fun provideDatabase(database: HttpVisualizerDatabase): Database = Preconditions.checkNotNull(
        MHVICPSingleton.INSTANCE.provideDatabase(database),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
