package group.infotech.mp.config.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import group.infotech.mp.config.element.Element
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.design.ui.ListEmptyState

/** Собирает список [ListItem] для экрана. */
@Composable
fun Lists.collectListItems(
    element: Element,
    context: MpContext = EmptyMpContext,
): List<ListItem> {
    // Keyed on element and context, so listItems runs again only when one of them changes, not on
    // every recomposition.
    val pair = remember(element, context) { listItems(element, context) }
    return pair.collectAsState().value
}

/**
 * Элементы [items] с ключом по [ListItem.id]; если список пуст, добавляется плитка [emptyState].
 */
fun LazyListScope.itemsWithEmptyState(
    items: List<ListItem>,
    contentType: (ListItem) -> Any? = { null },
    itemContent: @Composable LazyItemScope.(ListItem) -> Unit,
) {
    this.items(
        count = items.size,
        key = { i -> items[i].id },
        contentType = { i -> contentType(items[i]) },
    ) { i ->
        itemContent(items[i])
    }
    // Checked after adding items, so when empty the tile is the only entry.
    if (items.isEmpty()) {
        emptyState()
    }
}

/**
 * Элементы [items] с ключом по [ListItem.id], без пустого состояния.
 */
fun LazyListScope.items(
    items: List<ListItem>,
    contentType: (ListItem) -> Any? = { null },
    itemContent: @Composable LazyItemScope.(ListItem) -> Unit,
) {
    this.items(
        count = items.size,
        key = { i -> items[i].id },
        contentType = { i -> contentType(items[i]) },
    ) { i ->
        itemContent(items[i])
    }
}

/**
 * Плитка пустого состояния отдельным `item` с ключом -1; без текста показывается «Список пуст».
 */
fun LazyListScope.emptyState(emptyText: String? = null) {
    // A list item whose id equals -1 would clash with this key.
    item(key = -1) {
        ListEmptyState(
            text = emptyText ?: "Список пуст",
        )
    }
}
