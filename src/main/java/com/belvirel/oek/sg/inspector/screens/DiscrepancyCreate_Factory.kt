/*
 * Dagger factory that builds a DiscrepancyCreate screen from dependencies taken from a provider on
 * each get call, with no caching.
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
public class DiscrepancyCreate_Factory private constructor(
  private val provider: Provider<ConfigScreenContainer.Dependencies>
) : Factory<DiscrepancyCreate> {
  /**
   * Reads the provider again on every call.
   */
  public override fun `get`(): DiscrepancyCreate = newInstance(provider.`get`())

  public companion object {
    @JvmStatic
    public fun create(provider: Provider<ConfigScreenContainer.Dependencies>): DiscrepancyCreate_Factory =
        DiscrepancyCreate_Factory(provider)

    // Builds the screen straight from supplied dependencies; get routes through here too.
    public fun newInstance(dependencies: ConfigScreenContainer.Dependencies): DiscrepancyCreate =
        DiscrepancyCreate(dependencies)
  }
}
