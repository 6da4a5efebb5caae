/*
 * Fills a lazy list with one attachment container per list item, followed by a single add entry.
 * Each container delegates its content to a nested closure that gets the item and the delete-photo
 * delegate, while the add entry uses the create-photo delegate.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.filestorage.AttachmentAdd
import group.infotech.mp.config.screen.items
import group.infotech.mp.design.ui.AttachmentContainer
import kotlin.properties.ReadOnlyProperty

class DefectCreateDefectCreateClosure7x1x1(
    private val attachmentItems: List<ListItem>,
    private val deletePhotoDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
    private val createPhotoDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.apply {
            // Entries follow the order of attachmentItems, and an empty list leaves only the add
            // entry.
            items(attachmentItems) { item ->
                AttachmentContainer(
                    Modifier.animateItem(),
                    { DefectCreateDefectCreateClosure7x1x1x1x1(item, deletePhotoDelegate)(this) },
                )
            }
            // Trailing "add photo" entry after the attachments
            item(key = Unit) {
                // The delegate is read on access inside this entry's content, so the function is
                // taken when the entry composes.
                val createPhoto by createPhotoDelegate
                AttachmentAdd(createPhoto)
            }
        }
    }
}
