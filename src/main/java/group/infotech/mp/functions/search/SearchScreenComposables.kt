package group.infotech.mp.functions.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import group.infotech.mp.design.ui.ListEmptyState
import group.infotech.mp.search.R

internal object SearchScreenComposables {
    // Shown when the search returns no items
    val emptyState: @Composable LazyItemScope.() -> Unit = {
        ListEmptyState(stringResource(R.string.search_empty))
    }
}

// Shown by the search screen's list when the search returns no items
@Composable
fun LazyItemScope.SearchEmptyState(modifier: Modifier) = ListEmptyState(stringResource(R.string.search_empty), modifier)
