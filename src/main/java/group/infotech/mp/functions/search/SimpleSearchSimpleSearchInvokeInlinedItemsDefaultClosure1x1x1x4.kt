package group.infotech.mp.functions.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

class SimpleSearchSimpleSearchInvokeInlinedItemsDefaultClosure1x1x1x4(
    private val items: List<Pair<Any?, String>>,
    private val selection: SnapshotStateList<Any?>,
    private val multiselect: Boolean,
    private val allowEmpty: Boolean,
    private val completeSearch: () -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, item: Int) {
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
