/*
 * Maps a position to the id at that index in the list. Standard lists throw for an out-of-range
 * index.
 */
package com.belvirel.oek.sg.inspector.defect

class MassDefectUiMassDefectUiClosure2x1x2x1x2(
    private val receiver: List<MassDefectDefectItemId>
) : (Int) -> MassDefectDefectItemId {
    override fun invoke(p1: Int): MassDefectDefectItemId =
        receiver.get(
            index = p1
        )
}
