/*
 * Draws a count badge for a drawer item's chip, or draws nothing when the item has no chip.
 */
package group.infotech.mp.screen.router.drawer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import group.infotech.mp.screen.router.drawer.ui.DrawerItemCountBadgeUi

internal class DrawerDrawerItemsClosure5x2(
	private val state: DrawerItemState
): @Composable () -> Unit {

	@Composable
	override fun invoke() {

		val chip = state.chip

		if (chip == null)
			return

		DrawerItemCountBadgeUi(
			text = chip.value?.toString() ?: "",
			bgColor = Color(chip.color)
		)
	}
}
