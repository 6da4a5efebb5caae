/*
 * Dagger factory for DdyNotify. get() asks the stored provider for
 * ConfigScreenContainer.Dependencies on each call and passes them to newInstance, which calls the
 * constructor directly; create only wraps a provider in a new factory.
 */
package com.belvirel.oek.sg.inspector.screens

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.screen.ConfigScreenContainer

@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "RedundantVisibilityModifier"]
)
public class DdyNotify_Factory(
  public val dependenciesProvider: Provider<ConfigScreenContainer.Dependencies>,
) : Factory<DdyNotify> {
  /**
   * No instance is cached here, so each call constructs a new DdyNotify.
   */
  public override fun `get`(): DdyNotify = newInstance(dependenciesProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(dependenciesProvider: Provider<ConfigScreenContainer.Dependencies>): DdyNotify_Factory =
        DdyNotify_Factory(dependenciesProvider)

    public fun newInstance(dependencies: ConfigScreenContainer.Dependencies): DdyNotify = DdyNotify(dependencies)
  }
}
