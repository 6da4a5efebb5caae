/*
 * Click handler for a drawer item that runs the item's click function. Only a Screen result marks
 * this item as selected and resets the router to a stack holding just that screen. The drawer
 * closes whatever the result.
 */
package group.infotech.mp.screen.router.drawer

import androidx.compose.runtime.MutableState
import java.util.UUID

internal class DrawerDrawerItemsClosure5x3x1(
	private val click: DrawerItem.() -> DrawerItemProvider.DrawerItemClickKind,
	private val item: DrawerItem,
	private val selected: MutableState<UUID?>,
	private val itemKey: UUID,
	private val drawer: Drawer
): () -> Unit {

	override fun invoke() {

		val kind = click(item)

		if (kind is DrawerItemProvider.DrawerItemClickKind.Screen) {

			selected.value = itemKey

			drawer.router.resetTo(listOf(kind.screen))
		}

		drawer.close()
	}
}
