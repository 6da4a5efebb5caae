/*
 * Holds an optional title and action alongside a page's content, plus a key.
 */
package group.infotech.mp.design.ui

import androidx.compose.runtime.Composable

class Page(
    val key: Any?,
    val title: (@Composable () -> Unit)?,
    val action: (@Composable () -> Unit)?,
    val content: @Composable () -> Unit
)
