/*
 * Draws an error message row as a Compose content lambda; because the class implements the
 * composable function type, an instance can fill any `@Composable () -> Unit` slot.
 */
package group.infotech.mp.snack

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

import group.infotech.mp.design.ui.Icon

class SnackMessageErrorMsgClosure(private val msg: String) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Row(
			Modifier, Arrangement.spacedBy(8.dp), Alignment.CenterVertically
		) {
			// Info icon turned upside down, tinted with the error colour
			Icon(Icons.Outlined.Info, Modifier.rotate(180f), MaterialTheme.colors.error)
			// Weight 1f gives the text whatever width the icon leaves, so long messages wrap
			// rather than crowd out the icon.
			Text(msg, Modifier.weight(1f))
		}
	}

}
