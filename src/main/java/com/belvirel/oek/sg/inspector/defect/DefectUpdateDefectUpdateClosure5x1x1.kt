/*
 * Fills a lazy list: invoke emits one row per attachment item through a closure given the
 * delete-photo delegate, then one final row through a closure given the create-photo delegate.
 * Both delegates are handed on without being read here.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.lazy.LazyListScope
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.items
import kotlin.properties.ReadOnlyProperty

class DefectUpdateDefectUpdateClosure5x1x1(
    private val attachmentItems: List<ListItem>,
    private val deletePhotoDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
    private val createPhotoDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Attachment rows followed by a single trailing "create photo" row
        scope.items(
            attachmentItems,
            itemContent = { DefectUpdateDefectUpdateClosure5x1x1x1(deletePhotoDelegate)(this, it) }
        )
        // Unit serves as a fixed key, which stays unique only while no other row in the list uses
        // it.
        scope.item(
            key = Unit,
            content = { DefectUpdateDefectUpdateClosure5x1x1x2(createPhotoDelegate)(this) }
        )
    }
}
