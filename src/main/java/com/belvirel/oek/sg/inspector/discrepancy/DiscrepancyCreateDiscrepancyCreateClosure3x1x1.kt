/*
 * Fills a lazy list with one entry per attachment, followed by a single fixed trailing entry, and
 * can be passed wherever a LazyListScope block is expected. The delete delegate goes to the
 * per-attachment content and the photo delegate to the trailing entry.
 */
package com.belvirel.oek.sg.inspector.discrepancy

import androidx.compose.foundation.lazy.LazyListScope

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.items

import kotlin.properties.ReadOnlyProperty

class DiscrepancyCreateDiscrepancyCreateClosure3x1x1(
    private val attachmentItems: List<ListItem>,
    private val deletePhotoDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
    private val discrepancyCreatePhotoDelegate: ReadOnlyProperty<Any?, ExecutableFunction>,
) : (LazyListScope) -> Unit {

    /**
     * The order of the two calls sets the layout: all attachment rows come first and the trailing
     * entry always comes last, even when attachmentItems is empty.
     */
    override fun invoke(scope: LazyListScope) = scope.run {
        items(attachmentItems, itemContent = DiscrepancyCreateDiscrepancyCreateClosure3x1x1x1(deletePhotoDelegate))
        item(Unit, content = DiscrepancyCreateDiscrepancyCreateClosure3x1x1x2(discrepancyCreatePhotoDelegate))
    }
}
