/*
 * Renders the add-attachment control for a lazy list. Its click goes to the create-photo function,
 * which is read from the delegate on each composition. The scope parameter is not used.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.filestorage.AttachmentAdd
import kotlin.properties.ReadOnlyProperty

class DefectUpdateDefectUpdateClosure5x1x1x2(
    private val createPhotoDelegate: ReadOnlyProperty<Any?, ExecutableFunction>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val createPhoto by createPhotoDelegate
        AttachmentAdd(
            onClick = createPhoto
        )
    }
}
