/*
 * Dagger factory for the DefectDetail screen container. The factory keeps the provider, not the
 * dependencies, so every get() reads the provider again and builds a separate DefectDetail through
 * newInstance. The static create exists for callers that only hold a provider.
 */
package com.belvirel.oek.sg.inspector.screens

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.screen.ConfigScreenContainer

@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "RedundantVisibilityModifier"]
)
public class DefectDetail_Factory(
  public val dependenciesProvider: Provider<ConfigScreenContainer.Dependencies>,
) : Factory<DefectDetail> {
  public override fun `get`(): DefectDetail = newInstance(dependenciesProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(dependenciesProvider: Provider<ConfigScreenContainer.Dependencies>): DefectDetail_Factory =
        DefectDetail_Factory(dependenciesProvider)

    public fun newInstance(dependencies: ConfigScreenContainer.Dependencies): DefectDetail = DefectDetail(dependencies)
  }
}
