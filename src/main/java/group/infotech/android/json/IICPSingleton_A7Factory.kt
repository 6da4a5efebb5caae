/*
 * Supplies a JsonAdapter of unspecified type, built by IICPSingleton.dynamicJsonAdapter from the
 * same MoshiProvider dependency type that the Moshi factory uses.
 */
package group.infotech.android.json

import com.squareup.moshi.JsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

public class IICPSingleton_A7Factory(
  private val moshiProvider: Provider<*>,
) : Factory<JsonAdapter<*>> {
  /**
   * The star projection means consumers must cast the adapter themselves before reading or writing
   * typed values.
   */
  override fun `get`(): JsonAdapter<*> = provideJsonAdapter(moshiProvider.get() as MoshiProvider)

  public companion object {
    @JvmStatic
    public fun create(moshiProvider: Provider<*>): IICPSingleton_A7Factory =
        IICPSingleton_A7Factory(moshiProvider)

    public fun provideJsonAdapter(provider: MoshiProvider): JsonAdapter<*> =
        Preconditions.checkNotNull(IICPSingleton.dynamicJsonAdapter(provider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
