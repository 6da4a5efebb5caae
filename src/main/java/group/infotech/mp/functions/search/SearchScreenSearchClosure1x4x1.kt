/*
 * Fills a lazy list with paged search results. A failed source refresh shows a single error row,
 * no loaded items shows a single empty-state row, and otherwise there is one selectable row per
 * item. Each row's id comes from evaluating itemId on that item's context. The shared selection
 * list stores these ids, so tapping a row adds or removes its id there. Rows highlight the current
 * input text and show checkboxes only in multiselect mode.
 */
package group.infotech.mp.functions.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import group.infotech.mp.context.MpContext
import group.infotech.mp.design.ui.ListEmptyState
import group.infotech.mp.expression.Expression
import group.infotech.mp.functions.search.ui.SearchItemUI

class SearchScreenSearchClosure1x4x1(
    private val lazyPagingItems: LazyPagingItems<MpContext>,
    private val screen: SearchScreen,
    private val itemId: Expression,
    private val selection: SnapshotStateList<Any?>,
    private val multiselect: Boolean,
    private val itemText: Expression,
    private val itemTextSecondary: Expression?,
    private val input: MutableState<String?>
) : (LazyListScope, LazyItemScope.() -> Modifier) -> Unit {
    override fun invoke(scope: LazyListScope, itemModifier: LazyItemScope.() -> Modifier) {
        // Only a failed refresh of the source is treated as an error, and the return keeps result
        // rows from being added after it.
        when (val error = lazyPagingItems.loadState.source.refresh) {
            is LoadState.Error -> error.error?.also {
                // The error row and the empty row use the same fixed key, -1.
                scope.item(key = -1) {
                    // Keying the effect on a constant reports the error once when the row enters
                    // composition, not on every recomposition.
                    LaunchedEffect(true) {
                        screen.uiErrorReporter.reportError(it)
                    }

                    ListEmptyState(text = "⚠️\n" + screen.uiErrorReporter.toUiErrorText(it))
                }
                return
            }
            else -> Unit
        }

        if (lazyPagingItems.itemCount == 0) {
            scope.item(key = -1) {
                SearchEmptyState(Modifier)
            }
        } else {
            val getId = { it: MpContext -> itemId.evaluate(it) }
            // Each row's key is its evaluated id, so every loaded item must yield a non-null id.
            scope.items(lazyPagingItems.itemCount, lazyPagingItems.itemKey { getId(it)!! }) { pos ->
                val item = lazyPagingItems[pos]!!
                val id = getId(item)
                val isSelected = selection.contains(id)
                // The callback is rebuilt when the row shows a different id. In single select the
                // list is cleared first, so picking b while a is selected leaves [b], and
                // unticking b leaves [].
                val onSelectionChange: (Boolean) -> Unit = remember(multiselect, id) { { newValue: Boolean ->
                    if (!multiselect) {
                        selection.clear()
                    }

                    if (newValue) {
                        selection.add(id)
                    } else {
                        selection.remove(id)
                    }
                }}

                // Secondary text becomes an empty string when there is no expression or it
                // evaluates to null.
                SearchItemUI(
                    selected = isSelected,
                    onSelectionChange = onSelectionChange,
                    text = itemText
                        .evaluate(item)
                        ?.toString() ?: "",
                    textSecondary = itemTextSecondary?.evaluate(item)?.toString() ?: "",
                    modifier = itemModifier()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = remember(onSelectionChange, isSelected) { { onSelectionChange(!isSelected) } }
                        )
                        .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Start))
                        .padding(horizontal = 16.dp),
                    highlightText = input.value,
                    checkbox = multiselect
                )
                Divider()
            }
        }
    }
}
