/*
 * Renders a pick list from a search context and returns the user's choice by resuming the
 * context's continuation. The public entry points differ only in the inDialog flag, which picks a
 * lazily scrolled list for dialogs or a plain eager column otherwise. The selection lives in a
 * snapshot list shared with each Item. Single-select rows resume as soon as a click leaves a valid
 * selection, while multiselect waits for the select or clear button.
 */
package group.infotech.mp.functions.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import group.infotech.mp.design.ui.listScrollbar
import group.infotech.mp.functions.search.ui.SearchItemUI
import kotlin.coroutines.resume

@Composable
fun SimpleSearch(context: SimpleSearchContext, modifier: Modifier = Modifier) = SimpleSearch(context, false, modifier)

@Composable
fun SimpleDialogSearch(context: SimpleSearchContext, modifier: Modifier = Modifier) = SimpleSearch(context, true, modifier)

@Composable
fun SimpleSearch(context: SimpleSearchContext, inDialog: Boolean, modifier: Modifier = Modifier) {

    // The destructuring is positional, so it depends on the component order of
    // SimpleSearchContext.
    val (title, rows, initialSelection, multiselect, allowEmpty, continuation) = context
    // Seeded once from initialSelection; remember has no keys here, so a later context with a
    // different initial selection does not reset it.
    val selection = remember { initialSelection.toMutableStateList() }
    // Multiselect resumes with the list (null when empty), single select with the first entry or null
    val completeSearch = remember(multiselect, continuation) {
        {
            // The copy is taken first so the resumed value does not alias the live state list.
            val list = selection.toList()
            continuation.resume(if (multiselect) list.ifEmpty { null } else list.firstOrNull())
        }
    }

    Column(modifier.background(MaterialTheme.colors.background).padding(8.dp)) {
        if (title != null) {
            Text(
                title,
                modifier = Modifier.padding(start = 16.dp, bottom = 4.dp),
                style = MaterialTheme.typography.h6
            )
        }
        if (inDialog) {
            val state = rememberLazyListState()
            // With fill set to false, the list takes at most the leftover height, so it shrinks
            // for short lists and keeps the multiselect buttons visible below it.
            LazyColumn(Modifier.weight(1f, false).listScrollbar(state), state) {

                // Each row's first component is its lazy key, so ids must be non-null and unique.
                items(rows.size, { rows[it].first!! }, itemContent = SimpleSearchSimpleSearchInvokeInlinedItemsDefaultClosure1x1x1x4(rows, selection, multiselect, allowEmpty, completeSearch))
            }

        } else {
            for ((id, label) in rows) {
                // Keying by id keeps each Item's remembered state with its row if the rows are
                // reordered.
                key(id) {
                    Item(selection, multiselect, allowEmpty, completeSearch, id, label)
                }
            }
        }


        if (multiselect) {
            Row(Modifier.fillMaxWidth()) {
                if (selection.isNotEmpty()) {
                    // Clearing and then completing resumes with null, since an empty multiselect
                    // list maps to null.
                    TextButton(
                        onClick = {
                            selection.clear()
                            completeSearch()
                        },
                        modifier = Modifier.padding(4.dp)
                    ) { Text(LocaleStrings["search.select.clear"].uppercase()) }
                }
                Spacer(Modifier.weight(1f))
                // The button is disabled on an empty selection unless allowEmpty permits returning
                // null.
                TextButton(
                    onClick = completeSearch,
                    modifier = Modifier.padding(4.dp),
                    enabled = allowEmpty || selection.isNotEmpty()
                ) { Text(LocaleStrings["search.select"].uppercase()) }
            }
        }

    }
}

@Composable
fun Item(
    selection: SnapshotStateList<Any?>,
    multiselect: Boolean,
    allowEmpty: Boolean,
    completeSearch: () -> Unit,
    value: Any?,
    text: String
) {
    val selected = selection.contains(value)
    // For single select, clearing first makes a click replace the selection. With A selected,
    // clicking B gives [B] and completes. Clicking A again gives [] and completes only when
    // allowEmpty is set.
    val onSelectionChange: (Boolean) -> Unit = remember(multiselect, value, allowEmpty, completeSearch) {
        { sel ->
            if (!multiselect) selection.clear()
            if (sel) selection.add(value) else selection.remove(value)
            if (!multiselect && (allowEmpty || selection.isNotEmpty())) {
                completeSearch()
            }
        }
    }

    // Remembered so the same interaction source survives recomposition; the null indication passed
    // to clickable draws no ripple.
    val source = remember { MutableInteractionSource() }
    SearchItemUI(
        selected,
        onSelectionChange,
        text,
        null,
        Modifier.clickable(source, null) { onSelectionChange(!selected) }.padding(horizontal = 8.dp),
        null,
        multiselect
    )
    Divider()
}
