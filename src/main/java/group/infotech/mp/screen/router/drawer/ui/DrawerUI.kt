/*
 * Builds the navigation drawer's contents: a header with the user name and optional email, a
 * height-capped scrolling list of items, then settings and logout slots. DrawerUi records its own
 * measured size in state and uses it on the next composition to cap the item list, so the list
 * limit trails the real size by one pass. DrawerItemUi draws one clickable row, and
 * DrawerItemCountBadgeUi is a pill-shaped label meant for a row's badge slot.
 */
package group.infotech.mp.screen.router.drawer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import group.infotech.mp.design.ui.Icon
import kotlin.math.roundToInt

@Composable
fun DrawerUi(
    user: String,
    email: String?,
    settings: @Composable () -> Unit,
    logout: @Composable () -> Unit,
    items: @Composable ColumnScope.() -> Unit,
) {
    // Starts at zero, so on the first composition the cap below falls back to its minimum of two
    // items until the size is reported.
    val sizeState = remember { mutableStateOf(IntSize.Zero) }
    // onSizeChanged sits before the inset padding, so the recorded size includes the insets.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .onSizeChanged { sizeState.value = it }
            .windowInsetsPadding(
                WindowInsets.safeDrawing.only(WindowInsetsSides.Start + WindowInsetsSides.Vertical)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = user,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = MaterialTheme.typography.h6
        )
        // The email line is skipped when the email is null or empty.
        if (!email.isNullOrEmpty()) {
            Text(
                text = email,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
                style = MaterialTheme.typography.body2
            )
        }

        Divider(modifier = Modifier.padding(vertical = 8.dp))

        val density = LocalDensity.current
        val height = with(density) { sizeState.value.height.toDp() }

        // Limit the item list so the rest of the drawer stays visible
        val dividerPadding = 16.dp
        val itemHeight = 56.dp
        // Reserves about four item heights plus divider spacing for the header, settings and
        // logout, which is 240dp.
        val topOffset = itemHeight * 4 + dividerPadding

        val listHeight = (height - topOffset)
        // With an 800dp drawer, (800 - 240) / 56 gives 10 items, so the list is capped at 560dp.
        // With a zero size it gives -4.29, which rounds to -4 before the minimum of two applies.
        val maxItems = (listHeight / itemHeight).roundToInt()

        Column(
            modifier = Modifier
                .heightIn(max = itemHeight * maxItems.coerceAtLeast(2))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            items()
        }

        Divider(modifier = Modifier.padding(vertical = 8.dp))
        settings()
        // Takes any leftover height so that logout sits at the bottom when the column has more
        // room than its content needs.
        Spacer(modifier = Modifier.weight(1f))
        logout()
        Spacer(Modifier.size(8.dp))
    }
}

@Composable
fun DrawerItemUi(
    text: String,
    icon: Painter?,
    badge: (@Composable () -> Unit)? = null,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    // Selected rows use the primary color and a 12% primary tint. Other rows inherit the
    // surrounding content color and have no background color.
    val contentColor = when {
        selected -> MaterialTheme.colors.primary
        else -> LocalContentColor.current
    }
    val bgColor = when {
        selected -> MaterialTheme.colors.primary.copy(alpha = 0.12f)
        else -> Color.Unspecified
    }

    Surface(
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .height(48.dp),
        shape = MaterialTheme.shapes.small,
        color = bgColor,
        contentColor = contentColor
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = icon ?: BrushPainter(SolidColor(Color.Unspecified)),
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 24.dp),
                style = MaterialTheme.typography.subtitle2,
            )
            badge?.invoke()
        }
    }
}

@Composable
fun DrawerItemCountBadgeUi(text: String, bgColor: Color = MaterialTheme.colors.primary) {
    val textStyle = MaterialTheme.typography.subtitle2
    // contentColorFor gives an unspecified color when the background is not one of the theme
    // colors, and in that case the theme background color is used.
    val textColor = MaterialTheme.colors
        .contentColorFor(bgColor)
        .takeOrElse { MaterialTheme.colors.background }

    Text(
        text = text,
        modifier = Modifier
            .padding(start = 8.dp)
            .background(color = bgColor, shape = RoundedCornerShape(99.dp))
            .padding(horizontal = 5.dp),
        color = textColor,
        style = textStyle
    )
}
