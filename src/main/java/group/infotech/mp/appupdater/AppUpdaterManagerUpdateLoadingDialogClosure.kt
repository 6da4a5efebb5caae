/*
 * Compose content for the update loading dialog: a spinner with the current progress message
 * beneath it, padded by 16dp on the theme background.
 */
package group.infotech.mp.appupdater

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * It holds the MutableState rather than a String, so new text written to it while the update runs
 * recomposes this content.
 */
internal class AppUpdaterManagerUpdateLoadingDialogClosure(private val text: MutableState<String>) : @Composable () -> Unit {
	@Composable
	override fun invoke() = Column(
		modifier = Modifier
			.background(MaterialTheme.colors.background)
			.padding(16.dp),
		verticalArrangement = Arrangement.spacedBy(16.dp),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		CircularProgressIndicator()
		// Reading value here subscribes the composable to later changes of text.
		Text(text.value)
	}
}
