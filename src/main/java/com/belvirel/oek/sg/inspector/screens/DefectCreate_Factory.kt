/*
 * Dagger factory for DefectCreate. create wraps a Dependencies provider, and each get() call pulls
 * a value from that provider and hands it to newInstance. newInstance is the only place the
 * DefectCreate constructor is called, so it also works without any provider.
 */
package com.belvirel.oek.sg.inspector.screens

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.screen.ConfigScreenContainer

@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "RedundantVisibilityModifier"]
)
public class DefectCreate_Factory(
  public val dependenciesProvider: Provider<ConfigScreenContainer.Dependencies>,
) : Factory<DefectCreate> {
  public override fun `get`(): DefectCreate = newInstance(dependenciesProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(dependenciesProvider: Provider<ConfigScreenContainer.Dependencies>): DefectCreate_Factory =
        DefectCreate_Factory(dependenciesProvider)

    public fun newInstance(dependencies: ConfigScreenContainer.Dependencies): DefectCreate = DefectCreate(dependencies)
  }
}
