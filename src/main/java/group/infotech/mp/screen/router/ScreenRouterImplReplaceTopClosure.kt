/*
 * Builds the transition that swaps the upper part of the current hierarchy for a new screen stack.
 * It deletes the replaced level from the repository and picks the direction from where the current
 * screen lands in the new stack.
 */
package group.infotech.mp.screen.router

import group.infotech.mp.screen.ScreenDescriptor

internal class ScreenRouterImplReplaceTopClosure(
    private val screens: List<ScreenDescriptor>,
    private val router: ScreenRouterImpl
) : () -> ScreenRouterImpl.Transition {

    /**
     * determine new hierarchy head and which previous hierarchy levels to preserve
     */
    override fun invoke(): ScreenRouterImpl.Transition {
        val screenCode = screens.first().screenCode
        val currentScreen = router.requireCurrent()
        val swappingTails = router.screenRepository.getParentHierarchy(currentScreen).reversed()

        // Keeps the prefix up to the last level whose code equals the new head. For example, codes
        // [A, B, C, D] with head B give [A, B], and with no match the result is empty.
        var tailsToKeep = swappingTails - swappingTails.takeLastWhile { (_, code) -> code != screenCode }

        if (tailsToKeep.isNotEmpty()) {
            check(tailsToKeep.last().code == screenCode)
            // The matching level is deleted and dropped, so the new stack is rooted on its parent,
            // A in that example.
            router.screenRepository.deleteHierarchyTopBottom(tailsToKeep.last())
            tailsToKeep = tailsToKeep.dropLast(1)
        }

        val newScreens = router.createScreensStack(screens, tailsToKeep.lastOrNull())
        val currentIndex = newScreens.indexOfLast { it.code == currentScreen.code }
        // The current screen still below the top means FORWARD. If it ends on top, the direction
        // is REPLACE_SIBLING. If it is gone but levels were kept, the direction is BACKWARD.
        val animType = when {
            currentIndex != -1 && currentIndex != newScreens.lastIndex -> ScreenRouterImpl.Transition.Direction.FORWARD
            currentIndex != -1 && currentIndex == newScreens.lastIndex -> ScreenRouterImpl.Transition.Direction.REPLACE_SIBLING
            currentIndex == -1 && tailsToKeep.isNotEmpty() -> ScreenRouterImpl.Transition.Direction.BACKWARD
            else -> ScreenRouterImpl.Transition.Direction.REPLACE
        }
        return ScreenRouterImpl.Transition(newScreens.last(), animType)
    }
}
