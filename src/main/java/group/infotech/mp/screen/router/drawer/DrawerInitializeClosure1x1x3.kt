/*
 * Composes the drawer's logout entry and, while it stays composed, listens for logout signals. A
 * click only asks the login manager to log out. The drawer is closed and its content is emptied
 * when a logout event arrives.
 */
package group.infotech.mp.screen.router.drawer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import group.infotech.mp.screen.router.drawer.ui.DrawerItemUi
import kotlinx.coroutines.CoroutineScope

internal class DrawerInitializeClosure1x1x3(

	private val drawer: Drawer

): @Composable () -> Unit {

	@Composable
	override fun invoke() {

		// The constant key true means the collector starts once, when this enters composition, and
		// is cancelled when it leaves. Recomposition does not restart it.
		LaunchedEffect(

			true,

			remember<suspend CoroutineScope.() -> Unit>(drawer) {

				{
					drawer.logoutSignal.events
						.collect {

							drawer.close()

							drawer.drawerContainer.setContent {}
						}
				}
			}
		)

		DrawerItemUi(

			text = "Выход",

			icon = rememberVectorPainter(Icons.AutoMirrored.Outlined.ExitToApp),

			onClick = remember(drawer) {

				{
					drawer.loginManager.logout()
				}
			}
		)
	}
}
