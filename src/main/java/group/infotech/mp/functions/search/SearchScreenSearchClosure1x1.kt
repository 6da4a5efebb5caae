/*
 * Builds the trailing actions for a search screen's row: a clear action and a save action. Both
 * read the shared selection list, so each action appears or disappears as that list changes.
 */
package group.infotech.mp.functions.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import group.infotech.mp.design.ui.Action
import group.infotech.mp.search.R

fun SearchScreenSearchClosure1x1(
    multiselect: Boolean,
    selection: SnapshotStateList<Any?>,
    allowEmpty: Boolean,
    saveText: String?,
    onSelectionCompleted: (Any?) -> Unit
): @Composable RowScope.() -> Unit = {
    run {
        // Clear is offered only in multiselect mode while something is selected, and the spacer
        // keeps it apart from save.
        if (multiselect && selection.isNotEmpty()) {
            Action(stringResource(R.string.search_clear), onClick = remember { {
                selection.clear()
                Unit
            } })

            Spacer(Modifier.size(16.dp))
        }

        // Save appears when an empty result is allowed or something is selected, and its label
        // falls back to the default string.
        if (allowEmpty || selection.isNotEmpty()) {
            Action(saveText ?: stringResource(R.string.search_save), onClick = remember(multiselect, onSelectionCompleted) { {
                // toList takes a separate copy, so the value handed to onSelectionCompleted stays
                // the same if the list changes later.
                val selection = selection.toList()

                // Multiselect returns the whole list, or null when it is empty; single select
                // returns the first item, so [a, b] gives a and [] gives null.
                val returnValue = if (multiselect) {
                    if (selection.isEmpty()) null else selection
                } else {
                    selection.firstOrNull()
                }

                onSelectionCompleted(returnValue)
            }})
        }
    }
}
