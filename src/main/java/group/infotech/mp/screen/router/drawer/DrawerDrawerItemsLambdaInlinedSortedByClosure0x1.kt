/*
 * Comparator that orders pairs by the order of their second element, a DrawerItem; the first
 * element is ignored.
 */
package group.infotech.mp.screen.router.drawer

internal class DrawerDrawerItemsLambdaInlinedSortedByClosure0x1: Comparator<Pair<*, DrawerItem>> {

	override fun compare(
		o1: Pair<*, DrawerItem>,
		o2: Pair<*, DrawerItem>
	): Int {

		return compareValues(o1.second.order, o2.second.order)
	}
}
