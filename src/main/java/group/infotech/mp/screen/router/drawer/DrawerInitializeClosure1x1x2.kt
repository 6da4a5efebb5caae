/*
 * Composes the drawer's settings entry, which resets navigation to the settings screen and then
 * closes the drawer when clicked.
 */
package group.infotech.mp.screen.router.drawer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import group.infotech.mp.screen.router.drawer.ui.DrawerItemUi

internal class DrawerInitializeClosure1x1x2(

	private val drawer: Drawer

): @Composable () -> Unit {

	@Composable
	override fun invoke() {

		// Because remember is keyed on the drawer, the click lambda stays the same across
		// recompositions and is rebuilt only when the drawer instance changes.
		DrawerItemUi(

			text = "Настройки",

			icon = rememberVectorPainter(Icons.Outlined.Settings),

			onClick = remember(drawer) {

				{
					drawer.resetToSettings()

					drawer.close()
				}
			}
		)
	}
}
