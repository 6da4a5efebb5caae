/*
 * Supplies ScreensImpl instances through the Dagger Factory contract. It holds one provider for
 * each of the ten constructor arguments. get resolves all of them and passes them to newInstance
 * in the constructor's order.
 */
package group.infotech.mp.config.screen

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.dictionary.Dictionary
import group.infotech.mp.config.screen.creation.ScreenCreator
import group.infotech.mp.screen.Screen

/**
 * Providers are stored unresolved, so building this factory does not create any of the screen's
 * collaborators.
 */
class ScreensImpl_Factory(
  private val screen: Provider<Screen>,
  private val screenCreator: Provider<ScreenCreator>,
  private val lists: Provider<Lists>,
  private val queries: Provider<Queries>,
  private val elements: Provider<Elements>,
  private val functionsImpl: Provider<FunctionsImpl>,
  private val calculationsManager: Provider<ScreenCalculationsManager>,
  private val dictionary: Provider<Dictionary>,
  private val graphics: Provider<Graphics>,
  private val states: Provider<States>,
) : Factory<ScreensImpl> {
  /**
   * Every call resolves all ten providers again, yielding a new ScreensImpl whose lazy config is
   * loaded separately on its first use.
   */
  override fun `get`(): ScreensImpl = newInstance(screen.get(), screenCreator.get(), lists.get(),
      queries.get(), elements.get(), functionsImpl.get(), calculationsManager.get(),
      dictionary.get(), graphics.get(), states.get())

  public companion object {
    // Only wraps the providers; argument order must match the constructor.
    @JvmStatic
    public fun create(
      screen: Provider<Screen>,
      screenCreator: Provider<ScreenCreator>,
      lists: Provider<Lists>,
      queries: Provider<Queries>,
      elements: Provider<Elements>,
      functionsImpl: Provider<FunctionsImpl>,
      calculationsManager: Provider<ScreenCalculationsManager>,
      dictionary: Provider<Dictionary>,
      graphics: Provider<Graphics>,
      states: Provider<States>,
    ): ScreensImpl_Factory = ScreensImpl_Factory(screen, screenCreator, lists, queries, elements,
        functionsImpl, calculationsManager, dictionary, graphics, states)

    // Builds ScreensImpl directly from ready values, bypassing providers; the screen's config is
    // not loaded until first accessed.
    @JvmStatic
    public fun newInstance(
      screen: Screen,
      screenCreator: ScreenCreator,
      lists: Lists,
      queries: Queries,
      elements: Elements,
      functionsImpl: FunctionsImpl,
      calculationsManager: ScreenCalculationsManager,
      dictionary: Dictionary,
      graphics: Graphics,
      states: States,
    ): ScreensImpl = ScreensImpl(screen, screenCreator, lists, queries, elements, functionsImpl,
        calculationsManager, dictionary, graphics, states)
  }
}
