package com.belvirel.oek.sg.inspector.discrepancy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.filestorage.AttachmentAdd
import kotlin.properties.ReadOnlyProperty

class DiscrepancyCreateDiscrepancyCreateClosure3x1x1x2(
    val discrepancyCreatePhotoDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val discrepancyCreatePhoto by discrepancyCreatePhotoDelegate
        AttachmentAdd(discrepancyCreatePhoto)
    }
}
