/*
 * Supplies ScreenCalculationsManager instances through the Dagger Factory contract. get resolves
 * the three providers and hands their values to newInstance, which calls the constructor in the
 * same argument order.
 */
package group.infotech.mp.config.screen

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.context.MpContext
import group.infotech.mp.screen.ScreenStateManager
import group.infotech.mp.ui.UiErrorReporter

class ScreenCalculationsManager_Factory(
  private val globalcontext: Provider<MpContext>,
  private val stateManager: Provider<ScreenStateManager>,
  private val uiErrorReporter: Provider<UiErrorReporter>,
) : Factory<ScreenCalculationsManager> {
  /**
   * Each call asks every provider again, so whether the context, state manager or reporter is
   * shared depends on the scope of those providers, not on this class.
   */
  override fun `get`(): ScreenCalculationsManager = newInstance(globalcontext.get(),
      stateManager.get(), uiErrorReporter.get())

  public companion object {
    // Only wraps the providers; nothing is resolved until get is called.
    @JvmStatic
    public fun create(
      `globalcontext`: Provider<MpContext>,
      stateManager: Provider<ScreenStateManager>,
      uiErrorReporter: Provider<UiErrorReporter>,
    ): ScreenCalculationsManager_Factory = ScreenCalculationsManager_Factory(`globalcontext`,
        stateManager, uiErrorReporter)

    // Lets callers build the manager from ready values without going through providers.
    @JvmStatic
    public fun newInstance(
      globalcontext: MpContext,
      stateManager: ScreenStateManager,
      uiErrorReporter: UiErrorReporter,
    ): ScreenCalculationsManager = ScreenCalculationsManager(globalcontext, stateManager,
        uiErrorReporter)
  }
}
