/*
 * Forwards each throwable it receives to the captured handler's reportRecomposerCrash.
 */
package group.infotech.mp.screen.router

import group.infotech.mp.screen.compose.ComposeScreenExceptionHandler

internal class ScreenRouterImplOnCreateClosure(
    private val handler: ComposeScreenExceptionHandler
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        handler.reportRecomposerCrash(e)
    }
}
