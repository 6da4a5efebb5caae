package group.infotech.mp.screen.router.drawer

import group.infotech.mp.screen.ScreenDescriptor

import kotlinx.coroutines.flow.Flow

interface DrawerItemProvider {
    fun provideDrawerItems(): List<Provision<*>>

    class Provision<K : Any>(
        val items: Map<K, Int>,
        val state: Flow<Map<K, DrawerItemState>>,
        val click: (K) -> DrawerItemClickKind
    ) {
        companion object
    }

    sealed class DrawerItemClickKind {
        class Screen(val screen: ScreenDescriptor<*>) : DrawerItemClickKind()
    }
}
