/*
 * Supplies the object returned by MUSICPSingleton.INSTANCE.provideSchema for the
 * ScreenDatabase.Schema it gets from the provider. The result is typed only as Any. Use create to
 * build the factory, or call a1 directly. A null result makes checkNotNull throw.
 */
package group.infotech.mp.screen

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

public class MUSICPSingleton_A1Factory private constructor(
  private val p0Provider: Provider<ScreenDatabase.Schema>,
) : Factory<Any> {
  override fun get(): Any = a1(p0Provider.get())

  public companion object {
    @JvmStatic
    public fun create(p0Provider: Provider<ScreenDatabase.Schema>): MUSICPSingleton_A1Factory =
        MUSICPSingleton_A1Factory(p0Provider)

    public fun a1(p0: ScreenDatabase.Schema): Any =
        Preconditions.checkNotNull(
          MUSICPSingleton.INSTANCE.provideSchema(p0),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
