package com.belvirel.oek.sg.inspector.defect

data class MassDefectDefectItemId(
    val defectType: String,
    val component: String,
)
