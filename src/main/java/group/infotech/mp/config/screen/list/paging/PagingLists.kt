/*
 * Connects Lists paging to Compose lazy lists. collectListLazyPagingItems builds one paging source
 * per composition and collects it. pagingItemsWithLoadStates then emits the item rows, followed by
 * at most one loader or error-retry row, and shows an empty-state row only when neither of those
 * rows appeared. Loading is checked before errors, so the error row shows only while nothing is
 * loading.
 */
package group.infotech.mp.config.screen.list.paging

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.Lists
import group.infotech.mp.config.screen.emptyState
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.design.ui.LoadErrorRetry
import group.infotech.mp.design.ui.Loader

@Composable
fun Lists.collectListLazyPagingItems(
    element: Element,
    context: MpContext = EmptyMpContext
): LazyPagingItems<ListItem> {
    // rememberSaveable keeps lastIndex across recreation, but remember below reads it only on
    // first composition, so later changes never rebuild the source.
    var lastIndex by rememberSaveable { mutableStateOf(0) }

    val paging = remember {
        listPagingItems(
            element,
            lastIndex,
            context
        )
    }.collectAsLazyPagingItems()

    // Reassigned on every recomposition to the last loaded position. It becomes -1 when there are
    // no items.
    lastIndex = paging.itemCount - 1

    return paging
}

fun LazyListScope.pagingItemsWithLoadStates(items: LazyPagingItems<ListItem>, emptyText: String? = null, contentType: (ListItem) -> Any? = { null }, itemContent: @Composable() (LazyItemScope.(value: ListItem) -> Unit)) {
    pagingItems(items, contentType, itemContent)
    val hasLoadStateItem = pagingLoadStates(items)
    // The empty state needs both an empty snapshot and no status row, so an empty list that is
    // still loading shows only the loader.
    if (items.itemSnapshotList.isEmpty() && !hasLoadStateItem) {
        emptyState(emptyText)
    }
}

fun LazyListScope.pagingItems(items: LazyPagingItems<ListItem>, contentType: (ListItem) -> Any?, itemContent: @Composable() (LazyItemScope.(value: ListItem) -> Unit)) {
    items(
        count = items.itemCount,
        key = items.itemKey(ListItem::id),
        contentType = items.itemContentType(contentType),
    ) { index ->
        val item = requireNotNull(items[index]) { "placeholders are not supported" }
        itemContent(item)
    }
}

fun LazyListScope.pagingLoadStates(
    items: LazyPagingItems<ListItem>,
    loadStates: List<LoadState?> = listOfNotNull(
        items.loadState.mediator?.refresh,
        items.loadState.mediator?.append,
        items.loadState.source.refresh,
        items.loadState.source.append
    )
): Boolean {
   when (loadStates.filterIsInstance<LoadState.Loading>().firstOrNull()) {
        null -> Unit
        else -> {
            item(key = true) {
                // With no items, the loader fills the viewport; otherwise it is a full-width row
                // after the items.
                Loader(
                    modifier = if (items.itemCount == 0) Modifier.fillParentMaxSize() else Modifier.fillMaxWidth(),
                )
            }
            return true
        }
    }

    when (val error = loadStates.filterIsInstance<LoadState.Error>().firstOrNull()?.error) {
        null -> Unit
        else -> {
            item(key = false) {
                val context = LocalContext.current
                val reporter = context.getSystemService(_Component::class.java)!!.uiErrorReporter
                // Keyed on a constant, so the error is reported once each time this row enters
                // composition rather than on every recomposition.
                LaunchedEffect(true) {
                    reporter.reportError(error)
                }

                LoadErrorRetry(
                    text = reporter.toUiErrorText(error),
                    onRetry = items::retry,
                    modifier = if (items.itemCount == 0) Modifier.fillParentMaxSize() else Modifier.fillMaxWidth()
                )
            }
            return true
        }
    }

    return false
}
