/*
 * Shows a screen's attachments in one horizontally scrolling lazy row. The caller adds the items
 * through content, and the design library supplies the spacing and a scrollbar.
 */
package com.belvirel.oek.sg.inspector.attachment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import group.infotech.mp.design.ui.AttachmentsArrangment
import group.infotech.mp.design.ui.listScrollbar

/** A horizontal row of attachments (photos, add/delete actions) with a scrollbar. */
@Composable
fun AttachmentsUi(paddingValues: PaddingValues, content: LazyListScope.() -> Unit) {
    // Remembered so the scroll position survives recomposition; the same state feeds both the row
    // and its scrollbar.
    val listState = rememberLazyListState()
    LazyRow(
        Modifier.listScrollbar(listState, true),
        listState,
        paddingValues,
        horizontalArrangement = AttachmentsArrangment,
        content = content,
    )
}
