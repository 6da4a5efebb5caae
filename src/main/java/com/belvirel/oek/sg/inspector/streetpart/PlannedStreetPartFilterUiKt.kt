/*
 * Builds Compose screens for filtering planned street parts by periodicity.
 * PlannedStreetPartFilterUi lays out a toolbar, a scrollable body and a schedule section from
 * caller-supplied slots. It also shows a floating action button whose visibility comes from
 * rememberScrolledToEnd on the body's ScrollState. PeriodicityFilterUi renders one selectable chip
 * per periodicity entry. Selection state lives in the caller's list, and clicks are only reported
 * back through the callback.
 */
package com.belvirel.oek.sg.inspector.streetpart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import com.belvirel.oek.sg.inspector.periodicity.PeriodicityUiData
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityUi

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.Attribute
import group.infotech.mp.design.ui.Toolbar

@Composable
fun PlannedStreetPartFilterUi(
    filterContent: @Composable () -> Unit = {},
    filterBody: @Composable () -> Unit = {},
    description: @Composable () -> Unit = {},
    fabText: String = "",
    onFabClick: () -> Unit = {},
) {
    PreviewMpTheme {
        val state = rememberScrollState()
        // Derived from the same state that drives the body's verticalScroll, so the button below
        // follows the body's scroll position.
        val scrolledToEnd by state.rememberScrolledToEnd()
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column(horizontalAlignment = Alignment.Start) {
                Toolbar("Фильтр") {
                    filterContent()
                }
                // weight(1f) gives this column the height left under the toolbar, which bounds it
                // so verticalScroll has room to scroll within. The interop connection passes
                // nested scroll deltas on to a View-based parent.
                Column(
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .verticalScroll(state)
                        .weight(1f)
                        .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)),
                    horizontalAlignment = Alignment.Start
                ) {
                    filterBody()
                    Divider()
                    Attribute(
                        caption = "Расписание",
                    ) {
                        description()
                    }
                }
            }
            // Shown while rememberScrolledToEnd yields true, that is at the top or anywhere before
            // the end. Hidden once scrolling reaches the end.
            AnimatedVisibility(
                visible = scrolledToEnd,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
                    .padding(16.dp),
                enter = scaleIn(),
                exit = scaleOut(),
            ) {
                ExtendedFloatingActionButton(
                    text = { Text(fabText.uppercase()) },
                    onClick = onFabClick,
                )
            }
        }
    }
}

@Composable
fun PeriodicityFilterUi(map: Map<String, PeriodicityUiData>, list: List<String>, function: (String) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Chips appear in the map's iteration order.
        for ((key, value) in map) {
            // key(key) ties each chip's composition to its map key, so reordering or removing
            // entries doesn't move remembered state to another chip.
            key(key) {
                val shape = RoundedCornerShape(32.dp)
                // A key counts as selected when list contains it. Selected chips get a 2 dp
                // primary border at full opacity, others get no border and 33% opacity.
                val border = if (key in list) {
                    BorderStroke(width = 2.dp, color = MaterialTheme.colors.primary)
                } else {
                    null
                }
                var modifier = (Modifier as Modifier)
                if (key !in list) {
                    modifier = modifier.alpha(0.33f)
                }
                // Clicking only reports the key. Changing the selection is up to the caller, which
                // must pass an updated list for the chip to change.
                Surface(
                    onClick = { function(key) },
                    modifier = modifier,
                    shape = shape,
                    border = border,
                ) {
                    PeriodicityUi(data = value)
                }
            }
        }
    }
}

@Composable
fun ScrollState.rememberScrolledToEnd(): State<Boolean> {
    // Keyed on the ScrollState, so a different state gets its own derived value. derivedStateOf
    // makes readers recompose only when the Boolean flips, not on every scrolled pixel.
    return remember(this) {
        // True while the content is at the top or not yet scrolled to its end
        derivedStateOf {
            val scrolledToEnd = canScrollBackward && !canScrollForward
            // Example: at value 0 this is true. Partway down, canScrollForward is still true, so
            // it is true. At the bottom after scrolling, both checks give false. Content that fits
            // without scrolling can't scroll backward, so it stays true.
            value == 0 || !scrolledToEnd
        }
    }
}
