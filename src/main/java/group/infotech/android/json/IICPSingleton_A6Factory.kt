/*
 * Supplies Moshi: get() casts the resolved value to MoshiProvider, and provideMoshi returns
 * IICPSingleton.moshi for it, rejecting null through checkNotNull.
 */
package group.infotech.android.json

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

public class IICPSingleton_A6Factory(
  private val moshiProvider: Provider<*>,
) : Factory<Moshi> {
  override fun `get`(): Moshi = provideMoshi(moshiProvider.get() as MoshiProvider)

  public companion object {
    @JvmStatic
    public fun create(moshiProvider: Provider<*>): IICPSingleton_A6Factory =
        IICPSingleton_A6Factory(moshiProvider)

    // Usable without a factory, for example when a caller already holds a MoshiProvider instance.
    public fun provideMoshi(moshiProvider: MoshiProvider): Moshi =
        Preconditions.checkNotNull(IICPSingleton.moshi(moshiProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
