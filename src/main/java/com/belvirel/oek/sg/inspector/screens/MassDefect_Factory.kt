/*
 * Dagger factory producing MassDefect screens; the provider given to create is read once per get
 * call, and its dependencies are passed to newInstance.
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
public class MassDefect_Factory private constructor(
  private val provider: Provider<ConfigScreenContainer.Dependencies>
) : Factory<MassDefect> {
  public override fun `get`(): MassDefect = newInstance(provider.`get`())

  public companion object {
    @JvmStatic
    public fun create(provider: Provider<ConfigScreenContainer.Dependencies>): MassDefect_Factory =
        MassDefect_Factory(provider)

    // Usable without a provider when dependencies are already at hand; returns a new screen on
    // each call.
    public fun newInstance(dependencies: ConfigScreenContainer.Dependencies): MassDefect =
        MassDefect(dependencies)
  }
}
