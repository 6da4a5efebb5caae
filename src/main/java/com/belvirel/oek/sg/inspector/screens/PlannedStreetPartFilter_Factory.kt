/*
 * Dagger factory for PlannedStreetPartFilter screens: create stores a dependencies provider, and
 * get fetches from it and hands the result to newInstance.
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
public class PlannedStreetPartFilter_Factory private constructor(
  private val provider: Provider<ConfigScreenContainer.Dependencies>
) : Factory<PlannedStreetPartFilter> {
  public override fun `get`(): PlannedStreetPartFilter = newInstance(provider.`get`())

  public companion object {
    // Marked JvmStatic so Java code can call create on the class itself rather than through the
    // companion.
    @JvmStatic
    public fun create(provider: Provider<ConfigScreenContainer.Dependencies>): PlannedStreetPartFilter_Factory =
        PlannedStreetPartFilter_Factory(provider)

    public fun newInstance(dependencies: ConfigScreenContainer.Dependencies): PlannedStreetPartFilter =
        PlannedStreetPartFilter(dependencies)
  }
}
