package group.infotech.mp.notificationarchive

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.Screens

class NotificationListItemContent(
    private val screens: Screens,
    private val itemModifier: (LazyItemScope) -> Modifier
) : @Composable LazyItemScope.(ListItem) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, item: ListItem) {
        NotificationItem(screens, item, itemModifier(scope))
        Divider()
    }
}
