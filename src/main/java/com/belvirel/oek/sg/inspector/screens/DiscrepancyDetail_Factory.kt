/*
 * Dagger factory for the DiscrepancyDetail screen: create wraps a dependencies provider, and each
 * get reads that provider and builds a fresh screen through newInstance.
 */
package com.belvirel.oek.sg.inspector.screens

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.screen.ConfigScreenContainer

@Suppress(
  "KotlinInternal",
  "KotlinInternalInJava",
  "RedundantVisibilityModifier"
)
public class DiscrepancyDetail_Factory private constructor(
  private val provider: Provider<ConfigScreenContainer.Dependencies>
) : Factory<DiscrepancyDetail> {
  /**
   * A new screen object results from every call; nothing is cached here.
   */
  public override fun `get`(): DiscrepancyDetail = newInstance(provider.`get`())

  public companion object {
    @JvmStatic
    public fun create(provider: Provider<ConfigScreenContainer.Dependencies>): DiscrepancyDetail_Factory =
        DiscrepancyDetail_Factory(provider)

    public fun newInstance(dependencies: ConfigScreenContainer.Dependencies): DiscrepancyDetail =
        DiscrepancyDetail(dependencies)
  }
}
