/*
 * Builds a full-screen filter screen with a toolbar, a scrolling column of filter content and a
 * captioned attribute row, and a floating action button laid over it. A single scroll state drives
 * both the column's scrolling and the flag that shows the button. Every slot and callback has an
 * empty default.
 */
package com.belvirel.oek.sg.inspector.planning

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import com.belvirel.oek.sg.inspector.streetpart.rememberScrolledToEnd

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.Attribute
import group.infotech.mp.design.ui.Toolbar

/**
 * With no arguments, the screen shows only the fixed toolbar title and attribute caption, and the
 * button label is empty.
 */
@Composable
fun PlanningFilterUi(
    toolbarActions: @Composable () -> Unit = {},
    filterContent: @Composable () -> Unit = {},
    attributeValue: @Composable () -> Unit = {},
    buttonText: String = "",
    onButtonClick: () -> Unit = {}
) {
    PreviewMpTheme {
        // rememberScrolledToEnd must read this same state that verticalScroll uses. Otherwise the
        // button's visibility would not follow the column's real scroll position.
        val scrollState = rememberScrollState()
        val scrolledToEnd = scrollState.rememberScrolledToEnd()

        // The Box stacks the button on top of the column, so the button can cover the last content
        // rather than take space from it.
        Box(Modifier.fillMaxSize()) {
            Column {
                Toolbar(
                    title = "Фильтр"
                ) {
                    toolbarActions()
                }
                // weight(1f) limits this column to the height left under the toolbar, which gives
                // verticalScroll a bounded viewport. The interop connection passes scroll deltas
                // to an enclosing View-based parent.
                Column(
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .verticalScroll(scrollState)
                        .weight(1f)
                        .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
                ) {
                    filterContent()
                    Divider()
                    Attribute(
                        caption = "Расписание",
                        content = attributeValue
                    )
                }
            }
            // The action button appears only once the content is scrolled to the end
            AnimatedVisibility(
                visible = scrolledToEnd.value,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
                    .padding(16.dp),
                enter = scaleIn(),
                exit = scaleOut()
            ) {
                // The label is uppercased when drawn, so "apply" shows as "APPLY".
                ExtendedFloatingActionButton(
                    text = { Text(buttonText.uppercase()) },
                    onClick = onButtonClick
                )
            }
        }
    }
}
