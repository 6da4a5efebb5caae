/*
 * Composable closure that renders DrawerUi from the drawer's user info, two further closures over
 * the same drawer, and the drawer's items.
 */
package group.infotech.mp.screen.router.drawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import group.infotech.mp.screen.router.drawer.ui.DrawerUi

class DrawerInitializeClosure1x1(private val drawer: Drawer) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // remember runs initUserInfo only on first composition and reuses the destructured pair on
        // recompositions.
        val (userName, userImageUrl) = remember {
            drawer.initUserInfo()
        }
        DrawerUi(
            userName,
            userImageUrl,
            { DrawerInitializeClosure1x1x2(drawer)() },
            { DrawerInitializeClosure1x1x3(drawer)() }
        ) {
            drawer.DrawerItems()
        }
    }
}
