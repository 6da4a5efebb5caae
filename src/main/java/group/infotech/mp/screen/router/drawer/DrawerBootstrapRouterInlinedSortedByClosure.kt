/*
 * Comparator that orders pairs by the order of their first element, a DrawerItem; the second
 * element is ignored.
 */
package group.infotech.mp.screen.router.drawer

internal class DrawerBootstrapRouterInlinedSortedByClosure: Comparator<Pair<DrawerItem, *>> {

	override fun compare(
		o1: Pair<DrawerItem, *>,
		o2: Pair<DrawerItem, *>
	): Int {

		return compareValues(o1.first.order, o2.first.order)
	}
}
