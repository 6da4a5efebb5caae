/*
 * Lays out the defect edit screen as a stateless composable: every value and change handler
 * arrives as a parameter, and the defaults supply sample data. A full-size Box holds a scrollable
 * Column with the toolbar, the caller's title slot, an optional lamps count, the comment and the
 * attachments. extraContent is layered over it in the bottom-right corner.
 */
package com.belvirel.oek.sg.inspector.defect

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
fun DefectUpdateUi(
    title: @Composable () -> Unit = {},
    extraContent: @Composable () -> Unit = {},
    attachments: @Composable (PaddingValues) -> Unit = {},
    action: @Composable () -> Unit = {},
    titleId: Long = 100002L,
    lamps: Any? = 1,
    onLampsChanged: (Any?) -> Unit = {},
    lampsCount: Long? = 17L,
    showLamps: Boolean = true,
    comment: String? = "Опора разрушена",
    onCommentChanged: (String) -> Unit = {},
) {
    PreviewMpTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            // Only this column scrolls, and rememberScrollState keeps its offset across
            // recompositions.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                Toolbar(title = "Дефект $titleId", isModal = true, actions = { action() })

                title()

                // When showLamps is false, the lamps attribute and its divider are both skipped,
                // so no stray divider is left behind.
                if (showLamps) {
                    Attribute(
                        caption = "Количество светильников",
                        content = {
                            DefectLampsInput(
                                count = lamps,
                                onValueChange = onLampsChanged,
                                max = lampsCount,
                            )
                        }
                    )

                    Divider()
                }

                // A null comment shows as an empty field, and each edit goes straight to
                // onCommentChanged.
                Attribute(
                    caption = "Комментарий",
                    content = {
                        TextInput(
                            value = comment.orEmpty(),
                            onValueChange = onCommentChanged,
                            label = { Text(text = "Максимум 255 символов") }
                        )
                    }
                )

                Divider()

                // attachments is passed as is, so ContentAttribute supplies its PaddingValues
                // argument.
                ContentAttribute(
                    caption = "Вложения",
                    content = attachments
                )
            }

            // This box is a child of the outer Box, not the Column, so extraContent stays pinned
            // 16dp from the bottom-right while the form scrolls beneath it.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp)
            ) {
                extraContent()
            }
        }
    }
}
