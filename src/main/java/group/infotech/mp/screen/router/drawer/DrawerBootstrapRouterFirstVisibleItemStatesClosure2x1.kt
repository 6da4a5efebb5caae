/*
 * Suspends until the given flow emits, then returns that first value; the coroutine scope argument
 * is not used.
 */
package group.infotech.mp.screen.router.drawer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal class DrawerBootstrapRouterFirstVisibleItemStatesClosure2x1<T>(

	private val state: Flow<T>
): suspend (CoroutineScope) -> T {

	/**
	 * If the flow completes without emitting, first() throws NoSuchElementException.
	 */
	override suspend fun invoke(scope: CoroutineScope): T = state.first()
}
