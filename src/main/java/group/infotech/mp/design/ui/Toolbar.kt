/*
 * Draws a Material top app bar with a plain or a modal look. isModal swaps the background from
 * primarySurface to surface, tints actions primary, and turns the default back arrow into a clear
 * icon. Both icons call onBackPressed on the result of context.unwrap(). A helper builds a
 * back-arrow button for callers that pass their own navigationIcon.
 */
package group.infotech.mp.design.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import group.infotech.mp.design.unwrap

@Composable
fun Toolbar(
        title: String,
        isModal: Boolean = false,
        titleFontSize: TextUnit = TextUnit.Unspecified,
        navigationIcon: @Composable (() -> Unit)? = {
            val context = LocalContext.current
            IconButton(onClick = { context.unwrap().onBackPressed() }) {
                Icon(if (isModal) Icons.Filled.Clear else Icons.Filled.ArrowBack)
            }
        },
        actions: @Composable RowScope.() -> Unit = {}
) {
    // Only actions receive contentColor. The title and navigation icon keep TopAppBar's content
    // color derived from backgroundColor, so in modal mode they are not tinted primary.
    val colors = MaterialTheme.colors
    val backgroundColor = if (isModal) colors.surface else colors.primarySurface
    val contentColor = if (isModal) colors.primary else contentColorFor(backgroundColor)
    // With no elevation overlay, the background is drawn exactly as chosen rather than lightened
    // for elevation in a dark theme.
    CompositionLocalProvider(LocalElevationOverlay provides null) {
        // Insets cover only the start and top safe-drawing edges, so the bar pads below the status
        // bar and beside start-side cutouts but leaves bottom and end insets to the caller. The
        // title keeps the inherited style unless titleFontSize is specified.
        TopAppBar(
                windowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Start + WindowInsetsSides.Top),
                title = {
                    val typography = LocalTextStyle.current
                    Text(title, style = if (titleFontSize != TextUnit.Unspecified) typography.copy(fontSize = titleFontSize) else typography)
                },
                navigationIcon = navigationIcon,
                actions = {
                    CompositionLocalProvider(LocalContentColor provides contentColor, LocalContentAlpha provides ContentAlpha.high) {
                        // ContentAlpha.high is set alongside the color so action icons draw at
                        // full emphasis in both modes.
                        actions()
                    }
                },
                backgroundColor = backgroundColor
        )
    }
}

/**
 * A back-arrow button with a caller-supplied click handler, usable as a Toolbar navigationIcon.
 */
@Suppress("unused")
@Composable
fun ToolbarNavigationIcon(onClick: () -> Unit) =
    IconButton(onClick = onClick) { Icon(Icons.Filled.ArrowBack) }
