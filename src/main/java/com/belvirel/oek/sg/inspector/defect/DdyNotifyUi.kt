/*
 * Composable that stacks a modal toolbar, caller content and an optional dispatcher-name field in
 * a column, with caller actions pinned to the bottom-end corner. The field is controlled: it shows
 * `text` and only reports edits through `onValueChange`, so the caller must keep the state and
 * pass new values back for typing to appear.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.Attribute
import group.infotech.mp.design.ui.TextInput
import group.infotech.mp.design.ui.Toolbar

@Composable
fun DdyNotifyUi(
    text: String?,
    onValueChange: (String) -> Unit,
    showDispatcher: Boolean,
    content: @Composable () -> Unit = {},
    actions: @Composable () -> Unit = {},
) {
    PreviewMpTheme {
        // The full-size Box lets the actions box below overlay the column and align against the
        // whole screen instead of the column's own height.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Toolbar("Отчёт о звонке диспетчеру", isModal = true)
                content()
                // When false, both the field and its divider are left out.
                if (showDispatcher) {
                    Attribute(
                        "ФИО Диспетчера",
                    ) {
                        // A null `text` shows as an empty field.
                        TextInput(
                            text ?: "",
                            onValueChange = onValueChange,
                            label = { Text("ФИО") }
                        )
                    }
                    Divider()
                }
            }
            // Drawn after the Column, so it sits on top and may cover long column content near the
            // bottom.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                actions()
            }
        }
    }
}
