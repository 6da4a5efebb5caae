/*
 * Composable function object that draws an icon button showing the stored painter with an
 * unspecified tint, and runs a click callback that it gets from a property delegate.
 */
package com.belvirel.oek.sg.inspector.streetpart

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import group.infotech.mp.design.ui.Icon
import kotlin.properties.ReadOnlyProperty

class PlannedStreetPartDetailPlannedStreetPartDetailClosure5x4(
    private val showSyncInfoDialogDelegate: ReadOnlyProperty<Any?, () -> Unit>,
    private val syncIcon: Painter,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The callback is read from the delegate on each invocation rather than fixed when the
        // object is constructed.
        val showSyncInfoDialog by showSyncInfoDialogDelegate
        IconButton(
            onClick = showSyncInfoDialog,
            content = {
                Icon(syncIcon, tint = Color.Unspecified)
            },
        )
    }
}
