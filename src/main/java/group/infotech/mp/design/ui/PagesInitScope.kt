package group.infotech.mp.design.ui

import androidx.compose.runtime.Composable

/** Where a [Pager]'s pages are declared: each with its key, tab title, optional action and content. */
fun interface PagesInitScope {
    fun page(
        key: Any,
        tab: @Composable () -> Unit,
        icon: (@Composable () -> Unit)?,
        content: @Composable () -> Unit,
    )
}
