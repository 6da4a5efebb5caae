/*
 * Supplies ConfigScreenContainer.Dependencies to Dagger by pairing a container Dependencies value
 * with a Screens value, each taken from its own provider.
 */
package group.infotech.mp.config.screen

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.screen.container.ComposeScreenContainer

public class ConfigScreenContainer_Dependencies_Factory(
  private val d: Provider<ComposeScreenContainer.Dependencies>,
  private val screens: Provider<Screens>,
) : Factory<ConfigScreenContainer.Dependencies> {
  /**
   * Resolves both providers on every call, so each get returns a new Dependencies object.
   */
  override fun `get`(): ConfigScreenContainer.Dependencies = newInstance(d.`get`(),
      screens.`get`())

  public companion object {
    // Only stores the two providers; nothing is resolved until get is called.
    @JvmStatic
    public fun create(d: Provider<ComposeScreenContainer.Dependencies>,
        screens: Provider<Screens>): ConfigScreenContainer_Dependencies_Factory =
        ConfigScreenContainer_Dependencies_Factory(d, screens)

    // Direct constructor call used by get; the argument order, d then screens, must match the
    // Dependencies constructor.
    public fun newInstance(d: ComposeScreenContainer.Dependencies,
        screens: Screens): ConfigScreenContainer.Dependencies =
        ConfigScreenContainer.Dependencies(d, screens)
  }
}
