/*
 * Dagger factory yielding Planning screens; each get pulls dependencies from the provider given to
 * create and builds a new screen.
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
public class Planning_Factory private constructor(
  private val provider: Provider<ConfigScreenContainer.Dependencies>
) : Factory<Planning> {
  public override fun `get`(): Planning = newInstance(provider.`get`())

  public companion object {
    @JvmStatic
    public fun create(provider: Provider<ConfigScreenContainer.Dependencies>): Planning_Factory =
        Planning_Factory(provider)

    // Direct construction path, also used by get, for callers that already hold dependencies.
    public fun newInstance(dependencies: ConfigScreenContainer.Dependencies): Planning = Planning(dependencies)
  }
}
