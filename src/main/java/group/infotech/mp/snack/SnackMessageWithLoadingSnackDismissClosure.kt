/*
 * A composable lambda object that lays out a message beside an indeterminate 40 dp progress
 * indicator in one vertically centred row.
 */
package group.infotech.mp.snack

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SnackMessageWithLoadingSnackDismissClosure(private val text: String) :
	@Composable () -> Unit {
	@Composable
	override fun invoke() {
		Row(Modifier, Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
			// The text takes weight 1f so the spinner keeps its fixed size at the row's end.
			Text("$text", Modifier.weight(1f))
			CircularProgressIndicator(Modifier.size(40.dp))
		}
	}
}
