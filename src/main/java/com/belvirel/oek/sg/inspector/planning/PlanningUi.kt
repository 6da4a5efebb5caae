/*
 * Builds a full-screen planning layout inside PreviewMpTheme, stacked in a column: a toolbar, a
 * body area, a divider and a footer line of text. Callers supply the navigation icon, the toolbar
 * actions, the body content and the footer text, and every parameter has a default, so an empty
 * call still renders the toolbar, the divider and a blank footer.
 */
package com.belvirel.oek.sg.inspector.planning

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.Toolbar

@Composable
fun PlanningUi(
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable () -> Unit = {},
    text: String? = "",
    content: @Composable () -> Unit = {},
) {
    PreviewMpTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Toolbar(
                title = "Планирование",
                navigationIcon = navigationIcon,
                actions = { actions() },
            )
            // weight(1f) gives this box all the height left over after the toolbar and footer are
            // measured, which keeps the footer pinned to the bottom; the body is anchored at the
            // top-start corner.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                content()
            }
            Divider()
            // The footer pads for safe-drawing insets on the start and bottom edges only, then
            // adds 16dp. A null text is shown as an empty string.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(
                        WindowInsets.safeDrawing.only(WindowInsetsSides.Start + WindowInsetsSides.Bottom)
                    )
                    .padding(16.dp),
                text = text ?: "",
            )
        }
    }

}
