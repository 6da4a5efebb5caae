/*
 * Routes execution failures to the screen UI. A plain message is shown as a snackbar through
 * SnackManager, while a Throwable goes to UiErrorReporter.
 */
package group.infotech.mp.config.function.execution

import group.infotech.mp.snack.SnackManager
import group.infotech.mp.ui.UiErrorReporter

class ScreenExceptionsHandler(
  private val snackManager: SnackManager,
  private val uiErrorReporter: UiErrorReporter,
) : FunctionImplExecutionExceptionHandler {
    override fun showException(message: String) {
        snackManager.show(message)
    }

    override fun showError(error: Throwable) {
        uiErrorReporter.reportError(error)
    }
}
