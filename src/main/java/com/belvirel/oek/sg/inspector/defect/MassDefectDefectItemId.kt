/*
 * Pairs a defect type with a component; Moshi generates its JSON adapter.
 */
package com.belvirel.oek.sg.inspector.defect

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MassDefectDefectItemId(
    val defectType: String,
    val component: String,
)
