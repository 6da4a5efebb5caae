/*
 * Supplies a value typed as Any by passing an HttpVisualizerDatabase.Schema from its provider to
 * MHVICPSingleton.INSTANCE.provideSchema. Each get() repeats the call without caching, and a null
 * result is rejected.
 */
package group.infotech.mp.httpvisualizer

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

@Suppress(
    names = ["unchecked", "KotlinInternal", "KotlinInternalInJava", "cast", "ClassName"]
)
class MHVICPSingleton_ProvideSchemaFactory(
  private val databaseProvider: Provider<HttpVisualizerDatabase.Schema>,
) : Factory<Any> {
  override fun get(): Any = provideSchema(databaseProvider.get())

  public companion object {
    @JvmStatic
    public fun create(databaseProvider: Provider<HttpVisualizerDatabase.Schema>):
        MHVICPSingleton_ProvideSchemaFactory = MHVICPSingleton_ProvideSchemaFactory(databaseProvider)

    // Users receive the result as Any and must cast it to use it, and checkNotNull throws if
    // provideSchema returns null.
    public fun provideSchema(schema: HttpVisualizerDatabase.Schema): Any =
        Preconditions.checkNotNull(MHVICPSingleton.INSTANCE.provideSchema(schema),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
