/*
 * Dagger factory for GlobalMapBinding. It resolves a GlobalMapImpl and a
 * RouterNavigationContainerProvider from their providers and passes both to the binding's
 * constructor.
 */
package group.infotech.mp.map

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.screen.router.RouterNavigationContainerProvider

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RedundantVisibilityModifier"
)
public class GlobalMapBinding_Factory(
  private val impl: Provider<GlobalMapImpl>,
  private val tablet: Provider<RouterNavigationContainerProvider>
) : Factory<GlobalMapBinding> {
  /**
   * Each call resolves both providers again and returns a new GlobalMapBinding, impl first and
   * then tablet.
   */
  public override fun `get`(): GlobalMapBinding = newInstance(impl.`get`(), tablet.`get`())

  public companion object {
    @JvmStatic
    public fun create(impl: Provider<GlobalMapImpl>, tablet: Provider<RouterNavigationContainerProvider>): GlobalMapBinding_Factory = GlobalMapBinding_Factory(impl, tablet)

    @JvmStatic
    public fun newInstance(impl: GlobalMapImpl, tablet: RouterNavigationContainerProvider): GlobalMapBinding = GlobalMapBinding(impl, tablet)
  }
}
