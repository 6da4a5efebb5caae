/*
 * Builds a lazy-list item lambda that draws each notification through the Screens receiver, then a
 * Divider.
 */
package group.infotech.mp.notificationarchive

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.Screens

/**
 * The lambda binds this to scope before entering with(screens), so itemModifier gets the
 * LazyItemScope for each item.
 */
fun NotificationListItemContent(
    screens: Screens,
    itemModifier: (LazyItemScope) -> Modifier
): @Composable LazyItemScope.(ListItem) -> Unit = { item: ListItem ->
    val scope = this
    with(screens) { NotificationItem(item, itemModifier(scope)) }
    Divider()
}
