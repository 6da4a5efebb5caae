/*
 * A composable icon button that calls showSyncInfoDialog when tapped. It draws the sync icon
 * untinted, in its own colours.
 */
package com.belvirel.oek.sg.inspector.shift

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import group.infotech.mp.design.ui.Icon

class ShiftShiftClosure8x2(
    private val showSyncInfoDialog: () -> Unit,
    private val syncIcon: Painter,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        IconButton(onClick = showSyncInfoDialog) {
            Icon(syncIcon, tint = Color.Unspecified)
        }
    }
}
