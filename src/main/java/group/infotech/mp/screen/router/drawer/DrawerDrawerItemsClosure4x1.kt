/*
 * Starts one coroutine per provision in the given scope, and each one merges every map its state
 * flow emits into the shared snapshot map, pairing each value with that provision's click
 * function. A later emission replaces entries with the same key. A failure is reported only while
 * logged in, and then only that provision stops collecting.
 */
package group.infotech.mp.screen.router.drawer

import androidx.compose.runtime.snapshots.SnapshotStateMap
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal class DrawerDrawerItemsClosure4x1(
	private val provisions: List<DrawerItemProvider.Provision>,
	private val drawer: Drawer,
	private val states: SnapshotStateMap<UUID, Pair<DrawerItemState, DrawerItem.() -> DrawerItemProvider.DrawerItemClickKind>>
): suspend (CoroutineScope) -> Unit {

	/**
	 * Returns right after launching; collection continues in the scope until it is cancelled.
	 */
	override suspend fun invoke(scope: CoroutineScope) {

		provisions.forEach { provision ->

			scope.launch {

				provision.state
					.catch { e ->

						if (drawer.loginManager.loggedIn.value)
							drawer.uiErrorReporter.reportError(e)

						// ends this provision's collection without failing the scope
						throw CancellationException()
					}
					.collect { u ->

						states += u.mapValues { it.value to provision.click }
					}
			}
		}
	}
}
