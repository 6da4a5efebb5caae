/*
 * Draws a compact row of street-part status indicators from a StreetPartLoStatus: up to six flag
 * icons, then up to two icon-plus-number counters, with an optional error border around the whole
 * row. Each indicator goes through StatusIcon, which wraps the painter in a Tooltip carrying the
 * given description. NIGHT_DEFECT_REPORT and DAY_DEFECT_REPORT are ready-made sample statuses, and
 * the first is the default argument.
 */
package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.belvirel.oek.sg.inspector.R

import group.infotech.mp.design.R as DesignR
import group.infotech.mp.design.ui.Icon
import group.infotech.mp.design.ui.Tooltip

/**
 * Calling with no arguments renders NIGHT_DEFECT_REPORT.
 */
@Composable
fun StreetPartLoStatusUi(
    status: StreetPartLoStatus = NIGHT_DEFECT_REPORT,
    modifier: Modifier = Modifier,
) {
    // Destructuring binds by position through component1 to component9, so these local names
    // follow StreetPartLoStatus's component order, not its constructor parameter names; reordering
    // its properties silently rebinds them.
    val (
        nonLightingCount,
        hasInstalledEquipment,
        eliminationRejected,
        repeatDefect,
        lampsOnCount,
        chain,
        sandClock,
        violation24h,
        errorBorder,
    ) = status
    val greenDefectColor = colorResource(DesignR.color.colorPrimary)
    // The border is added after the caller's modifiers, so it wraps whatever size and padding the
    // caller set; with errorBorder false the modifier passes through unchanged.
    val wrappedModifier = modifier.let { m ->
        if (errorBorder) m.border(1.dp, colorResource(R.color.sg_error))
        else m
    }
    // The order of the checks below fixes the left-to-right order of the indicators.
    Row(modifier = wrappedModifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        if (hasInstalledEquipment) {
            StatusIcon(rememberVectorPainter(Icons.Default.Info), "Имеется устранение", greenDefectColor)
        }
        if (eliminationRejected) {
            StatusIcon(painterResource(R.drawable.elimination_rejected), "Устранение опровергнуто")
        }
        if (repeatDefect) {
            StatusIcon(painterResource(R.drawable.repeat), "Повторный дефект")
        }
        if (violation24h) {
            StatusIcon(painterResource(R.drawable.violation_24h), "Дефект 24 часа")
        }
        if (sandClock) {
            // Modifier.scale only enlarges the drawing, not the measured size, so the scaled icon
            // can overlap its 4.dp neighbours.
            StatusIcon(painterResource(R.drawable.sand_clock), "Длительно не горит", modifier = Modifier.scale(1.4f))
        }
        if (chain) {
            StatusIcon(painterResource(R.drawable.chain), "Последовательно не горит", modifier = Modifier.scale(1.2f))
        }
        // Null and zero both hide this counter; a value of 2 shows the report icon followed by
        // "2".
        if (nonLightingCount != null && nonLightingCount > 0) {
            val color = colorResource(R.color.lo_non_no_light_defect)
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Top) {
                StatusIcon(painterResource(R.drawable.report), "Количество дефектов", color)
                Text(nonLightingCount.toString(), color = color, style = MaterialTheme.typography.subtitle1)
            }
        }
        // Unlike the counter above, zero is still shown: 17 picks lo_no_light, while 0 picks
        // lo_ok.
        if (lampsOnCount != null) {
            val color = colorResource(if (lampsOnCount > 0) R.color.lo_no_light else R.color.lo_ok)
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Top) {
                StatusIcon(painterResource(R.drawable.lightbulb), "Количество негорящих светильников", color)
                Text(lampsOnCount.toString(), color = color, style = MaterialTheme.typography.subtitle1)
            }
        }
    }
}

val NIGHT_DEFECT_REPORT = StreetPartLoStatus(
    nonNoLightDefectCount = 2,
    elimination = true,
    rejected = true,
    repeat = true,
    lampsNoLight = 17,
    hasSequential = true,
    hasContinuous = true,
    `24` = false,
)

/**
 * Sets 24 and super_24 instead of the sequential, continuous and lamp-count fields used in the
 * night sample.
 */
val DAY_DEFECT_REPORT = StreetPartLoStatus(
    nonNoLightDefectCount = 2,
    elimination = true,
    rejected = true,
    repeat = true,
    `24` = true,
    super_24 = true,
)

/**
 * Wrapping in a Box applies the caller's modifier, such as a scale, outside the Tooltip, which
 * hands its own modifier to the Icon.
 */
@Composable
fun StatusIcon(painter: Painter, description: String, tint: Color = Color.Unspecified, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Tooltip(description) { iconModifier ->
            Icon(painter, iconModifier, tint)
        }
    }
}
