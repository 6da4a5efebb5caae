/*
 * Builds ElementsImpl for Dagger from a FunctionsImpl provider and an ElementCreator provider.
 */
package group.infotech.mp.config.screen

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.screen.element.ElementCreator

public class ElementsImpl_Factory(
  private val functionsImpl: Provider<FunctionsImpl>,
  private val elementCreator: Provider<ElementCreator>,
) : Factory<ElementsImpl> {
  /**
   * Each call resolves both providers and builds a new ElementsImpl through newInstance.
   */
  override fun `get`(): ElementsImpl = newInstance(functionsImpl.`get`(), elementCreator.`get`())

  public companion object {
    @JvmStatic
    public fun create(functionsImpl: Provider<FunctionsImpl>, elementCreator: Provider<ElementCreator>):
        ElementsImpl_Factory = ElementsImpl_Factory(functionsImpl, elementCreator)

    // Keeps the constructor order, functionsImpl then elementCreator; create only stores the
    // providers.
    public fun newInstance(functionsImpl: FunctionsImpl, elementCreator: ElementCreator): ElementsImpl =
        ElementsImpl(functionsImpl, elementCreator)
  }
}
