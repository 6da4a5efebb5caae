/*
 * Wraps one list item and a detail function into a no-argument callback that runs the function on
 * that item.
 */
package com.belvirel.oek.sg.inspector.defect

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.invoke

class DefectDefectClosure3x1x1x1x1(
    private val defectDetail: ExecutableFunction,
    private val item: ListItem
) : () -> Unit {
    override fun invoke() {
        defectDetail(item)
    }
}
