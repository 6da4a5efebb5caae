/*
 * Holds the defect counts and status flags shown for one street-part list row; @Immutable tells
 * Compose to treat instances as stable.
 */
package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.runtime.Immutable

@Immutable
data class StreetPartLoStatus(
    val nonNoLightDefectCount: Int?,

    val elimination: Boolean,
    val rejected: Boolean,
    val repeat: Boolean,

    val lampsNoLight: Int? = null,

    val hasSequential: Boolean = false,
    val hasContinuous: Boolean = false,

    val `24`: Boolean = false,
    val super_24: Boolean = false,
)
