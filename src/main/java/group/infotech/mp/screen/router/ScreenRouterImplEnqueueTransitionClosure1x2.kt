/*
 * Suspending block that calls reportFullyDrawn on the router's act and ignores its scope argument.
 */
package group.infotech.mp.screen.router

import kotlinx.coroutines.CoroutineScope

internal class ScreenRouterImplEnqueueTransitionClosure1x2(
    private val router: ScreenRouterImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        router.act.reportFullyDrawn()
    }
}
