/*
 * Draws a clickable settings row 56dp high that is full width, with a leading icon, a text label
 * and an optional trailing composable. All children sit in one Box rather than a Row, so each is
 * placed independently by alignment and fixed padding: icon 16dp from the start, label 72dp from
 * the start, trailing 16dp from the end.
 */
package group.infotech.mp.design.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun SettingUi(
    painter: Painter?,
    string: String,
    onClick: () -> Unit = {},
    trailing: (@Composable () -> Unit)? = null,
) {
    // Only the start-side safe-drawing inset is applied, so the row clears a start-side cutout or
    // system bar while vertical and end insets are left to the caller.
    Box(
        Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Start))
            .height(56.dp)
    ) {
        // The primary color is provided only inside this block, so just the icon is tinted; the
        // label and trailing content keep the surrounding content color.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.primary) {
            // A null painter falls back to an unspecified-color ColorPainter so Icon always
            // receives a painter.
            Icon(
                painter ?: ColorPainter(Color.Unspecified),
                Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
            )
        }
        // The label's 72dp inset is measured from the same start edge as the icon's 16dp, leaving
        // a fixed icon column.
        Text(
            text = string,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 72.dp),
            style = MaterialTheme.typography.body1
        )
        // The trailing slot gets its own Box so it can be aligned to CenterEnd; when it is null,
        // nothing extra is composed.
        if (trailing != null) {
            Box(
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)
            ) {
                trailing()
            }
        }
    }
}
