/*
 * Toggles whether an item id is selected in a snapshot list.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.runtime.snapshots.SnapshotStateList

class MassDefectMassDefectClosure2x2x1(
    private val state: SnapshotStateList<MassDefectDefectItemId>,
    private val id: MassDefectDefectItemId
) : () -> Unit {
    override fun invoke() {
        // If the id was absent, remove returns false and the id is appended.
        val removed = state.remove(id)
        if (!removed) state.add(id)
    }
}
