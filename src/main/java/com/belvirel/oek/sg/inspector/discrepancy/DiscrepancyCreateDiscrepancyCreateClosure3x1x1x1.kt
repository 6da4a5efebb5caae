/*
 * Builds the row renderer for one attachment in a lazy list: each item shows its stored image,
 * looked up by the item id as a string, and a delete control that passes that same item to the
 * delete function.
 */
package com.belvirel.oek.sg.inspector.discrepancy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.invoke
import group.infotech.mp.config.screen.filestorage.AttachmentDelete
import group.infotech.mp.config.screen.filestorage.DefaultFilestorageImageFile
import group.infotech.mp.design.ui.AttachmentContainer
import kotlin.properties.ReadOnlyProperty

fun DiscrepancyCreateDiscrepancyCreateClosure3x1x1x1(
    deletePhotoDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
): @Composable LazyItemScope.(ListItem) -> Unit = { item ->
    val deletePhoto by deletePhotoDelegate
    AttachmentContainer(Modifier.animateItem()) {
        DefaultFilestorageImageFile(item.id.toString())

        AttachmentDelete {
            deletePhoto(item)
        }
    }
}
