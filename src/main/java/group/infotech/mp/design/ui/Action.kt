/*
 * Draws a toolbar action as an IconButton whose content row shows the icon, then the text, 8 dp
 * apart and centred vertically. Either may be absent; with both null the button is empty but still
 * clickable.
 */
package group.infotech.mp.design.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import java.util.Locale

/** A toolbar action: an icon button with an optional icon and an optional upper-cased text in a row. */
@Composable
fun Action(
    text: String? = null,
    icon: Painter? = null,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconButton(onClick, modifier) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                Icon(icon)
            }
            if (text != null) {
                // Locale.ROOT makes the upper-casing the same under every device locale.
                Text(text.uppercase(Locale.ROOT), style = MaterialTheme.typography.button)
            }
        }
    }
}
