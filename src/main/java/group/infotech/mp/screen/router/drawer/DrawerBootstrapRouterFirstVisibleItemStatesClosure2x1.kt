package group.infotech.mp.screen.router.drawer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal class DrawerBootstrapRouterFirstVisibleItemStatesClosure2x1(

	private val state: Flow<*>
): suspend CoroutineScope.() -> Any? {

	override suspend fun invoke(scope: CoroutineScope): Any? = state.first()
}
