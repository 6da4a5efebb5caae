package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.filestorage.DefaultFilestorageImageFile
import group.infotech.mp.design.ui.AttachmentContainer

/** An attachment of a detail screen's attachments row: the stored image of the row's file id. */
@Composable
fun LazyItemScope.DetailFeatureAttachment(item: ListItem) {
    AttachmentContainer(Modifier.animateItem()) {
        DefaultFilestorageImageFile(item.id.toString())
    }
}
