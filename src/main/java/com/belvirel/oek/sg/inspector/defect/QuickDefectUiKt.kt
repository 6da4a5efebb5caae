/*
 * Lays out a themed, full-size column with a toolbar on top and an attribute area below. The
 * toolbar is titled with the given name and shows the supplied actions. The defaults let it render
 * with no arguments, showing red placeholder text, the name "УНО" and no actions.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.Toolbar

@Composable
fun QuickDefectUi(
    attributeUi: @Composable () -> Unit = {
        Box {
            Text(
                text = "Атрибуты",
                color = Color.Red
            )
        }
    },
    name: String = "УНО",
    actionsUi: @Composable () -> Unit = {
    }
) {
    PreviewMpTheme {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Toolbar(
                title = "Быстрый дефект для \"${name}\"",
                true,
                actions = {
                    actionsUi()
                }
            )

            // Because it comes after the toolbar in the column, the attribute content is drawn
            // below it.
            attributeUi()
        }
    }
}
