/*
 * Supplies StandBaseUrlManagerImpl objects to Dagger. get resolves a BaseUrlBuilder and a
 * StandManagerImpl from their providers and passes both to newInstance, which calls the
 * constructor. No instance is kept here, so each get builds a new manager.
 */
package group.infotech.mp.stand.baseurl

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.stand.StandManagerImpl

public class StandBaseUrlManagerImpl_Factory(
  public val baseUrlBuilder: Provider<BaseUrlBuilder>,
  public val standManager: Provider<StandManagerImpl>,
) : Factory<StandBaseUrlManagerImpl> {
  public override fun `get`(): StandBaseUrlManagerImpl = newInstance(baseUrlBuilder.get(),
      standManager.get())

  public companion object {
    @JvmStatic
    public fun create(
      baseUrlBuilder: Provider<BaseUrlBuilder>,
      standManager: Provider<StandManagerImpl>,
    ): StandBaseUrlManagerImpl_Factory = StandBaseUrlManagerImpl_Factory(baseUrlBuilder,
        standManager)

    public fun newInstance(baseUrlBuilder: BaseUrlBuilder, standManager: StandManagerImpl):
        StandBaseUrlManagerImpl = StandBaseUrlManagerImpl(baseUrlBuilder, standManager)
  }
}
