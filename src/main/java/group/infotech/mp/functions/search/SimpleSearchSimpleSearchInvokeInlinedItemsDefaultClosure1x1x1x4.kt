/*
 * Builds the item-content lambda for a lazy list; for each row index it takes the pair at that
 * position in items and passes its value and text to Item, together with the shared selection
 * list, flags and completion callback.
 */
package group.infotech.mp.functions.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

fun SimpleSearchSimpleSearchInvokeInlinedItemsDefaultClosure1x1x1x4(
    items: List<Pair<Any?, String>>,
    selection: SnapshotStateList<Any?>,
    multiselect: Boolean,
    allowEmpty: Boolean,
    completeSearch: () -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { item: Int ->
    run {
        // The index must lie within items, or the lookup throws; the first part of the pair
        // becomes value and the second becomes text.
        val (value, subtext) = items[item]
        Item(
            selection = selection,
            multiselect = multiselect,
            allowEmpty = allowEmpty,
            completeSearch = completeSearch,
            value = value,
            text = subtext
        )
    }
}
