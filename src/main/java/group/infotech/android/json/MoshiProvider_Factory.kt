/*
 * Builds MoshiProvider from three providers: the first is passed through unresolved, while the two
 * factory sets are resolved and cast on every get(), giving a new MoshiProvider on each call.
 */
package group.infotech.android.json

import dagger.internal.Factory
import dagger.internal.Provider

public class MoshiProvider_Factory(
  private val moshiProvider: Provider<*>,
  private val factoriesProvider: Provider<*>,
  private val codependentOrderedFactoriesProvider: Provider<*>,
) : Factory<MoshiProvider> {
  override fun `get`(): MoshiProvider = newInstance(moshiProvider, factoriesProvider.get() as
      Set<*>, codependentOrderedFactoriesProvider.get() as Set<*>)

  public companion object {
    @JvmStatic
    public fun create(
      moshiProvider: Provider<*>,
      factoriesProvider: Provider<*>,
      codependentOrderedFactoriesProvider: Provider<*>,
    ): MoshiProvider_Factory = MoshiProvider_Factory(moshiProvider, factoriesProvider,
        codependentOrderedFactoriesProvider)

    // The casts to Set<Nothing> are unchecked because generic element types are erased at runtime;
    // only the Set type itself was verified by the earlier cast in get().
    public fun newInstance(
      moshiProvider: Provider<*>,
      factories: Set<*>,
      codependentOrderedFactories: Set<*>,
    ): MoshiProvider = MoshiProvider(moshiProvider, factories as Set<Nothing>,
        codependentOrderedFactories as Set<Nothing>)
  }
}
