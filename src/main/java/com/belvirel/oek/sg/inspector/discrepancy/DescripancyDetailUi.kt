/*
 * Renders a discrepancy detail screen inside PreviewMpTheme as a full-size column. Top to bottom,
 * it shows a toolbar whose title is built from the ids, the body slot, and an attachments section,
 * with dividers between them. Callers supply the body, the toolbar actions and the attachments as
 * slots.
 */
package com.belvirel.oek.sg.inspector.discrepancy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.ContentAttribute
import group.infotech.mp.design.ui.Toolbar

@Composable
fun DiscrepancyDetailsUi(
    objectId: Long?,
    number: Long,
    body: @Composable () -> Unit = ComposableSingletons.DescripancyDetailUi.emptyBody,
    toolbarActions: @Composable () -> Unit = ComposableSingletons.DescripancyDetailUi.emptyToolbarActions,
    attachments: @Composable (PaddingValues) -> Unit = ComposableSingletons.DescripancyDetailUi.emptyAttachments
) = PreviewMpTheme {
    Column(Modifier.fillMaxSize(), Arrangement.Top, Alignment.Start) {
        Toolbar(
            buildString {
                // With objectId 12 and number 5 the title is "Объект 12 / Несоответствие №5". With
                // a null objectId it is only "Несоответствие №5".
                if (objectId != null) append("Объект $objectId / ")
                append("Несоответствие №$number")
            },
            actions = {
                toolbarActions()
            }
        )
        Divider()
        body()
        Divider()
        // The attachments lambda is passed unchanged as the content of the section titled
        // "Вложения" (Attachments).
        ContentAttribute("Вложения", content = attachments)
    }
}
