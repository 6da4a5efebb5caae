/*
 * Adds paged list items to a lazy list scope. Each invoke reads a nullable dictionary string and
 * passes it, along with the paged items and a row-content builder, to pagingItemsWithLoadStates.
 */
package group.infotech.mp.notificationarchive

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import group.infotech.mp.config.dictionary.Dictionary
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.list.paging.pagingItemsWithLoadStates
import group.infotech.mp.context.getValue

class NotificationArchiveNotificationListClosure2x1x1(
    private val items: LazyPagingItems<ListItem>,
    private val notificationsNewEmpty: Dictionary,
    private val screens: Screens
) : (LazyListScope, (LazyItemScope) -> Modifier) -> Unit {
    override fun invoke(scope: LazyListScope, itemModifier: (LazyItemScope) -> Modifier) {
        // Value read through the dictionary's property delegate
        val notifications_new_empty: String? by notificationsNewEmpty
        // The row content gets screens and the caller's per-item modifier factory. The dictionary
        // value is read anew on every invoke and may be null.
        scope.pagingItemsWithLoadStates(
            items,
            notifications_new_empty,
            itemContent = NotificationListItemContent(screens, itemModifier)
        )
    }
}
