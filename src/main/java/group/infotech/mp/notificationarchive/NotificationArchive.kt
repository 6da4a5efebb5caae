/*
 * Shows the notification archive screen. The overload without parameters fetches the screen-scoped
 * NotificationArchiveState and forwards its page and openDetail to the second overload. That
 * overload wraps the Notifications list in a drawer scaffold whose toolbar opens the drawer and
 * shows a refresh icon.
 */
package group.infotech.mp.notificationarchive

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import group.infotech.mp.design.ui.Icon
import group.infotech.mp.design.ui.ToolbarNavigationIcon
import group.infotech.mp.screen.router.drawer.openDrawer

@Composable
context(scope: ScreenScope)
fun NotificationArchive() {
    val s = hiltScreenScoped<NotificationArchiveState>()
    NotificationArchive(s.page, s::openDetail)
}

@Composable
context(scope: ScreenScope)
fun NotificationArchive(page: NotificationsViewContract, openDetail: (String) -> Unit) {
    ScaffoldDrawer(
        topBar = {
            TopAppBar(
                navigationIcon = {
                    ToolbarNavigationIcon(openDrawer)
                },
                action = {
                    Icon(rememberVectorPainter(image = Icons.Default.Refresh))
                },
            )
        },
    ) {
        Notifications(page, openDetail)
    }
}

/**
 * Ids of every listed item whose itemLevel differs from the red system color value, so red items
 * are left out.
 */
val NotificationsViewContract.autoMarkAsSeen: List<String>
    @Composable
    get() =
    this.page.list.filter { it.itemLevel != SystemColors.Red.value }.map { it.id }
