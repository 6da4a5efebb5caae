/*
 * Dagger factory for DefectUpdate. get() routes through newInstance with whatever Dependencies the
 * provider returns at that moment, so the scope of the provider decides whether instances share
 * dependencies. Nothing is cached here, and create just wraps the given provider.
 */
package com.belvirel.oek.sg.inspector.screens

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.screen.ConfigScreenContainer

@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "RedundantVisibilityModifier"]
)
public class DefectUpdate_Factory(
  public val dependenciesProvider: Provider<ConfigScreenContainer.Dependencies>,
) : Factory<DefectUpdate> {
  public override fun `get`(): DefectUpdate = newInstance(dependenciesProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(dependenciesProvider: Provider<ConfigScreenContainer.Dependencies>): DefectUpdate_Factory =
        DefectUpdate_Factory(dependenciesProvider)

    public fun newInstance(dependencies: ConfigScreenContainer.Dependencies): DefectUpdate = DefectUpdate(dependencies)
  }
}
