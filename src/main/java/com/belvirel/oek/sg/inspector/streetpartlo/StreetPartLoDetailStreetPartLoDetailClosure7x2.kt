/*
 * Wraps a fixed list of ListItem entries as a composable (PaddingValues) -> Unit slot, so it can
 * be passed where content taking padding is expected and shown through AttachmentsUi.
 */
package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belvirel.oek.sg.inspector.attachment.AttachmentsUi
import group.infotech.mp.config.screen.ListItem

class StreetPartLoDetailStreetPartLoDetailClosure7x2(private val attachmentItems: List<ListItem>) : @Composable
        (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The wrapper object is remembered with attachmentItems as key, so it is rebuilt only when
        // a list that is not equal arrives.
        AttachmentsUi(
            paddingValues,
            remember(attachmentItems) { StreetPartLoDetailStreetPartLoDetailClosure7x2x1x1(attachmentItems) }
        )
    }
}
