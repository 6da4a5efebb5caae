package com.belvirel.oek.sg.inspector.shift

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import group.infotech.mp.design.ui.Icon

import kotlin.properties.ReadOnlyProperty

class ShiftShiftClosure8x2(
    showSyncInfoDialogDelegate: ReadOnlyProperty<Any?, () -> Unit>,
    private val syncIcon: Painter,
) : @Composable () -> Unit {
    private val showSyncInfoDialog by showSyncInfoDialogDelegate

    @Composable
    override fun invoke() {
        IconButton(onClick = showSyncInfoDialog) {
            Icon(syncIcon, tint = Color.Unspecified)
        }
    }
}
