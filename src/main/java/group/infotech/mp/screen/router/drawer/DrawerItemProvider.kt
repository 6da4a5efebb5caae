/*
 * Contract for contributing drawer entries: each Provision pairs UUID-keyed items with a flow of
 * their per-item state and a handler that maps a clicked item to a click kind.
 */
package group.infotech.mp.screen.router.drawer

import group.infotech.mp.screen.ScreenDescriptor

import java.util.UUID

import kotlinx.coroutines.flow.Flow

interface DrawerItemProvider {
    fun provideDrawerItems(): List<Provision>

    class Provision(
        val items: Map<UUID, DrawerItem>,
        val state: Flow<Map<UUID, DrawerItemState>>,
        val click: (DrawerItem) -> DrawerItemClickKind
    ) {
        companion object
    }

    sealed class DrawerItemClickKind {
        class Screen(val screen: ScreenDescriptor) : DrawerItemClickKind()
    }
}
