/*
 * Composable function object that receives PaddingValues and hands them to AttachmentsUi, whose
 * content emits one DetailFeatureAttachment for each ListItem held in attachmentItems.
 */
package com.belvirel.oek.sg.inspector.streetpart

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.attachment.AttachmentsUi
import com.belvirel.oek.sg.inspector.streetpartlo.DetailFeatureAttachment
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.items

class PlannedStreetPartDetailPlannedStreetPartDetailClosure5x3(
    private val attachmentItems: List<ListItem>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // The padding is passed on exactly as it was received, with no change.
        AttachmentsUi(it) {
            items(attachmentItems) { item -> DetailFeatureAttachment(item) }
        }
    }
}
