/*
 * Dagger factory for PlannedStreetPartDetail screens, holding the dependencies provider passed to
 * create and turning each get into a newInstance call.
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
/**
 * The constructor is private, so instances come only from create.
 */
public class PlannedStreetPartDetail_Factory private constructor(
  private val provider: Provider<ConfigScreenContainer.Dependencies>
) : Factory<PlannedStreetPartDetail> {
  /**
   * Reads the provider anew on each call.
   */
  public override fun `get`(): PlannedStreetPartDetail = newInstance(provider.`get`())

  public companion object {
    @JvmStatic
    public fun create(provider: Provider<ConfigScreenContainer.Dependencies>): PlannedStreetPartDetail_Factory =
        PlannedStreetPartDetail_Factory(provider)

    public fun newInstance(dependencies: ConfigScreenContainer.Dependencies): PlannedStreetPartDetail =
        PlannedStreetPartDetail(dependencies)
  }
}
