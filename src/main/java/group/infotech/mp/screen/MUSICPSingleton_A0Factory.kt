/*
 * Supplies a Database by taking a ScreenDatabase from the given provider and passing it to
 * MUSICPSingleton.INSTANCE.provideDatabase. Use create to build the factory, or call a0 directly.
 * If provideDatabase returns null, checkNotNull throws a NullPointerException with the given
 * message.
 */
package group.infotech.mp.screen

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

public class MUSICPSingleton_A0Factory private constructor(
  private val p0Provider: Provider<ScreenDatabase>,
) : Factory<Database> {
  override fun get(): Database = a0(p0Provider.get())

  public companion object {
    @JvmStatic
    public fun create(p0Provider: Provider<ScreenDatabase>): MUSICPSingleton_A0Factory =
        MUSICPSingleton_A0Factory(p0Provider)

    public fun a0(p0: ScreenDatabase): Database =
        Preconditions.checkNotNull(
          MUSICPSingleton.INSTANCE.provideDatabase(p0),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
