/*
 * Dagger factory yielding PlanningFilter objects: create keeps a provider of config screen
 * dependencies, and every get takes a value from it and constructs a new PlanningFilter via
 * newInstance.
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
public class PlanningFilter_Factory private constructor(
  private val provider: Provider<ConfigScreenContainer.Dependencies>
) : Factory<PlanningFilter> {
  public override fun `get`(): PlanningFilter = newInstance(provider.`get`())

  public companion object {
    @JvmStatic
    public fun create(provider: Provider<ConfigScreenContainer.Dependencies>): PlanningFilter_Factory =
        PlanningFilter_Factory(provider)

    // Calls the PlanningFilter constructor directly with the given dependencies.
    public fun newInstance(dependencies: ConfigScreenContainer.Dependencies): PlanningFilter = PlanningFilter(dependencies)
  }
}
