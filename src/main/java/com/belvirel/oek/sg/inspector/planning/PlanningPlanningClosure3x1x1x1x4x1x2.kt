package com.belvirel.oek.sg.inspector.planning

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// The planning action button's title.
internal fun PlanningPlanningClosure3x1x1x1x4x1x2(title: String): @Composable RowScope.() -> Unit = {
    Text(title)
}
