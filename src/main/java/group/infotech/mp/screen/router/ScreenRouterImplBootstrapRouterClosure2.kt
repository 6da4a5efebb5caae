/*
 * Produces, on every call, a transition to the screen captured at construction, with REPLACE
 * direction.
 */
package group.infotech.mp.screen.router

import group.infotech.mp.screen.Screen

internal class ScreenRouterImplBootstrapRouterClosure2(
    private val currentScreen: Screen
) : () -> ScreenRouterImpl.Transition {

    override fun invoke(): ScreenRouterImpl.Transition {
        return ScreenRouterImpl.Transition(currentScreen, ScreenRouterImpl.Transition.Direction.REPLACE)
    }
}
