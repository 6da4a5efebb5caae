/*
 * Draws a 48 dp high, circle-shaped surface in the theme's secondary colour with 6 dp elevation.
 * Inside, one row holds a clickable text area, a faint vertical divider and the caller's icon.
 */
package group.infotech.mp.design.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * An extended floating action button split in two: [text] runs [onClick]; [icon], after a divider, brings its own
 * click handling. An empty text leaves only the icon.
 */
@Composable
fun SplitExtendedFloatingActionButton(
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // contentColorFor picks the matching content colour for this background, and the divider below
    // reads it back through LocalContentColor.
    val backgroundColor = MaterialTheme.colors.secondary
    Surface(
        modifier = modifier.height(48.dp),
        shape = CircleShape,
        color = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        elevation = 6.dp,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only this box takes onClick, and fillMaxHeight makes its full height tappable.
            // Padding comes after clickable, so the padded area is inside the touch target too.
            Box(Modifier.fillMaxHeight().clickable(onClick = onClick).padding(start = 20.dp, end = 12.dp), Alignment.Center) {
                ProvideTextStyle(MaterialTheme.typography.button, text)
            }
            // With 12 dp taken at the top and bottom, the 1 dp line is 24 dp tall, drawn in the
            // content colour at disabled alpha.
            Divider(
                Modifier.fillMaxHeight().padding(vertical = 12.dp).width(1.dp),
                color = LocalContentColor.current.copy(alpha = ContentAlpha.disabled),
            )
            icon()
        }
    }
}
