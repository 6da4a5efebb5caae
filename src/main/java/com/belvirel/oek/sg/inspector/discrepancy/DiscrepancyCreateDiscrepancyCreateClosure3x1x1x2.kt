/*
 * Returns a lazy-list slot that shows the add-attachment control wired to the photo function; the
 * delegate is read inside the lambda, so the function is resolved each time the slot composes.
 */
package com.belvirel.oek.sg.inspector.discrepancy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.filestorage.AttachmentAdd
import kotlin.properties.ReadOnlyProperty

fun DiscrepancyCreateDiscrepancyCreateClosure3x1x1x2(
    discrepancyCreatePhotoDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
): @Composable LazyItemScope.() -> Unit = {
    val discrepancyCreatePhoto by discrepancyCreatePhotoDelegate
    AttachmentAdd(discrepancyCreatePhoto)
}
