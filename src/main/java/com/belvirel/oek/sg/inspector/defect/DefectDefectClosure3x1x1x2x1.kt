/*
 * Builds a no-argument callback that applies the fast-photos function to one captured list item.
 */
package com.belvirel.oek.sg.inspector.defect

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.invoke

import kotlin.properties.ReadOnlyProperty

class DefectDefectClosure3x1x1x2x1(
    private val item: ListItem,
    private val addFastPhotosDelegate: ReadOnlyProperty<Any?, ExecutableFunction>
) : () -> Unit {
    override fun invoke() {
        // The delegate is read each time the callback runs, not when it is built.
        val DefectAddFastPhotos by addFastPhotosDelegate
        DefectAddFastPhotos(item)
    }
}
