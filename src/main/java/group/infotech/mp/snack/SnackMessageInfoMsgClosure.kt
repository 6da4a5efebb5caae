/*
 * A composable lambda object that shows only the message text, with no icon, in a vertically
 * centred row.
 */
package group.infotech.mp.snack

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SnackMessageInfoMsgClosure(private val msg: String) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Row(Modifier, Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
			// With no sibling, the weight makes the text span the row's full width.
			Text(msg, Modifier.weight(1f))
		}
	}
}
