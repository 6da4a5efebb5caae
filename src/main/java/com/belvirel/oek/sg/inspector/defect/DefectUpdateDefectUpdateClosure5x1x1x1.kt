/*
 * Renders one attachment entry in a lazy list. It shows the image found by the item's id as a
 * string, and a delete control that calls the delete function with that same item. The delegate is
 * read inside invoke, so the function is resolved at each composition instead of at construction.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.filestorage.AttachmentDelete
import group.infotech.mp.config.screen.filestorage.DefaultFilestorageImageFile
import group.infotech.mp.config.screen.invoke
import group.infotech.mp.design.ui.AttachmentContainer
import kotlin.properties.ReadOnlyProperty

class DefectUpdateDefectUpdateClosure5x1x1x1(
    private val deletePhotoDelegate: ReadOnlyProperty<Any?, ExecutableFunction>
) : @Composable (LazyItemScope, ListItem) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, item: ListItem) {
        val deletePhoto by deletePhotoDelegate
        AttachmentContainer(
            modifier = with(scope) { Modifier.animateItem() },
            boxContent = {
                DefaultFilestorageImageFile(item.id.toString())
                AttachmentDelete(
                    onClick = { deletePhoto(item) }
                )
            }
        )
    }
}
