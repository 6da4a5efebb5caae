/*
 * Shows an error container for the captured throwable, under the router's transition lock.
 */
package group.infotech.mp.screen.router

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class ScreenRouterImplEnqueueTransitionClosure1x1(
    private val router: ScreenRouterImpl,
    private val e: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Holding currentTransition keeps this swap from interleaving with other code that holds
        // the same mutex.
        router.currentTransition.withLock {
            router.replaceCurrentContainerScreenWithErrorContainer(e)
        }
    }
}
