/*
 * Draws one attachment list item as a file-storage image inside a box, with a delete control that
 * runs the delete-photo function on that item.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.filestorage.AttachmentDelete
import group.infotech.mp.config.screen.filestorage.DefaultFilestorageImageFile
import group.infotech.mp.config.screen.invoke
import kotlin.properties.ReadOnlyProperty

/**
 * The class keeps the delegate rather than a resolved function, so the function is read from the
 * delegate on each composition.
 */
class DefectCreateDefectCreateClosure7x1x1x1x1(
    private val item: ListItem,
    private val deletePhotoDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The image is looked up by the item's id converted to a string.
        DefaultFilestorageImageFile(item.id.toString())
        val deletePhoto by deletePhotoDelegate
        // The click lambda captures this item, so the delete acts on the attachment shown in this
        // box.
        scope.AttachmentDelete { deletePhoto.invoke(item) }
    }
}
