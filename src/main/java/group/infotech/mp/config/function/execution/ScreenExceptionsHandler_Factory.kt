/*
 * Supplies ScreenExceptionsHandler to Dagger. It holds SnackManager and UiErrorReporter providers,
 * resolves both only when get() is called, and builds the handler through newInstance.
 */
package group.infotech.mp.config.function.execution

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.snack.SnackManager
import group.infotech.mp.ui.UiErrorReporter

class ScreenExceptionsHandler_Factory(
  private val snackManager: Provider<SnackManager>,
  private val uiErrorReporter: Provider<UiErrorReporter>,
) : Factory<ScreenExceptionsHandler> {
  /**
   * There is no caching, so every call resolves both providers and returns a new handler.
   */
  override fun get(): ScreenExceptionsHandler {
    return newInstance(
      snackManager.get(),
      uiErrorReporter.get(),
    )
  }

  companion object {
    @JvmStatic
    fun create(
      snackManager: Provider<SnackManager>,
      uiErrorReporter: Provider<UiErrorReporter>,
    ): ScreenExceptionsHandler_Factory =
        ScreenExceptionsHandler_Factory(snackManager, uiErrorReporter)

    fun newInstance(snackManager: SnackManager, uiErrorReporter: UiErrorReporter):
        ScreenExceptionsHandler = ScreenExceptionsHandler(snackManager, uiErrorReporter)
  }
}
