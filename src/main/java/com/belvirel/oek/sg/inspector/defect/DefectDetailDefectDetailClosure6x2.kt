/*
 * Composable that lays out the elimination attachment items inside AttachmentsUi, passing on the
 * padding values it is given.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.attachment.AttachmentsUi
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.items

class DefectDetailDefectDetailClosure6x2(
    private val eliminationAttachmentItems: List<ListItem>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(values: PaddingValues) {
        AttachmentsUi(values) {
            // Every item is drawn by the one shared lambda stored in
            // ComposableSingletonsDefectDetailKt, so only the list itself comes from this class.
            items(
                eliminationAttachmentItems,
                itemContent = ComposableSingletonsDefectDetailKt.`lambda$-157675808`,
            )
        }
    }
}
