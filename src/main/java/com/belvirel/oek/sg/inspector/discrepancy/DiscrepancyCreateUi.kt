/*
 * Lays out the screen for creating a discrepancy: a toolbar title picked from the inputs, a text
 * field for the description, and a caller-supplied attachments section, all in one vertically
 * scrolling column. The caller's button content floats over the column's bottom-end corner. The
 * name text stays outside this function: it arrives through name and edits go back through
 * onNameChange.
 */
package com.belvirel.oek.sg.inspector.discrepancy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.Attribute
import group.infotech.mp.design.ui.ContentAttribute
import group.infotech.mp.design.ui.TextInput
import group.infotech.mp.design.ui.Toolbar

@Composable
fun DiscrepancyCreateUi(
    inspectedId: Long?,
    isMassCreation: Boolean,
    buttonState: @Composable () -> Unit = {},
    attachments: @Composable (PaddingValues) -> Unit = {},
    name: String? = "Не то место",
    onNameChange: (String) -> Unit = {},
) = PreviewMpTheme {
    // The column and the button box are stacked inside this Box, so the button stays fixed while
    // the column scrolls underneath it.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            Modifier.verticalScroll(rememberScrollState()),
            Arrangement.Top,
            Alignment.Start
        ) {
            // The when branches are checked in order, so a non-null inspectedId wins even if
            // isMassCreation is true. For example, inspectedId = 42 shows the object title with 42
            // in it, and only a null id lets the mass-creation flag choose the title.
            Toolbar(
                when {
                    inspectedId != null -> "Объект №$inspectedId / Создание несоответствия"
                    isMassCreation -> "Массовое создание несоответствий"
                    else -> "Создание нового объекта"
                },
            )
            Attribute("Описание") {
                // A null name is shown as an empty field; the field shows name as given and only
                // reports edits through onNameChange.
                TextInput(
                    name ?: "",
                    onNameChange,
                    footer = { Text("Обязательный атрибут") }
                )
            }
            Divider()
            ContentAttribute(
                "Вложения",
                content = attachments
            )
        }
        // The button is drawn after the column, so it sits on top of the content, 16 dp from the
        // bottom and end edges.
        Box(Modifier.align(Alignment.BottomEnd).padding(16.dp), content = { buttonState() })
    }
}
