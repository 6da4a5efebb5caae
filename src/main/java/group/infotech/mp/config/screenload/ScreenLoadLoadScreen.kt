/*
 * Compose screen that shows a spinner while a configured screen load runs, and after a failure
 * shows an error text and a retry button. The only state is `error`: `execute()` clears it and
 * launches `ScreenLoadManagerImpl.loadAndShowStackOrError` with the current screen input. A thrown
 * error is reported and stored, and recomposition then switches the layout. On success the manager
 * navigates away itself, so nothing is stored here.
 */
package group.infotech.mp.config.screenload

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import group.infotech.mp.config.ui.R
import group.infotech.mp.design.MpTheme
import group.infotech.mp.screen.ScreenStateManager
import group.infotech.mp.screen.container.ComposeScreenContainer

import javax.inject.Inject

import kotlinx.coroutines.launch

internal class ScreenLoadLoadScreen @Inject constructor(
    private val screenLoadManager: ScreenLoadManagerImpl,
    private val screenStateManager: ScreenStateManager,
    dependencies: ComposeScreenContainer.Dependencies
) : ComposeScreenContainer(dependencies) {

    /**
     * Null means a load is running or has succeeded; non-null switches the layout from spinner to
     * error text plus retry button.
     */
    private val error = mutableStateOf<Throwable?>(null)

    @Composable
    override fun Content() {
        MpTheme {
            val err = error.value
            // Both values come from one read of the state: `show` drives the spinner, and `err`
            // picks the message text.
            val show = error.value == null
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                AnimatedVisibility(show, modifier = Modifier.align(Alignment.Center)) {
                    CircularProgressIndicator()
                }
                if (!show) {
                    Button(
                        onClick = { execute() },
                        modifier = Modifier.align(Alignment.BottomCenter)
                    ) {
                        Text(text = "Перезагрузить")
                    }
                }
                if (err != null) {
                    Text(
                        text = if (err is ScreenLoadManagerImpl.ScreenLoadValidationException) {
                            // A validation failure carries the evaluated not-loaded text as its
                            // message; when that text is null, the generic invalid-data string is
                            // used instead.
                            err.message ?: act.getString(R.string.screen_load_invalid)
                        } else {
                            // Any other failure is converted by the error reporter and placed into
                            // the error template string.
                            act.getString(R.string.screen_load_error, uiErrorReporter.toUiErrorText(err))
                        },
                        modifier = Modifier.align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        color = MaterialTheme.colors.error,
                        style = MaterialTheme.typography.body2,
                    )
                }
            }
            // Start loading once, when first composed
            remember { execute() }
        }
    }

    /**
     * Clearing the error first hides the button and text and brings the spinner back before the
     * coroutine starts, so each retry begins from the loading view.
     */
    private fun execute() {
        error.value = null
        scope.launch {
            try {
                screenLoadManager.loadAndShowStackOrError(screenStateManager.inputAndState)
            } catch (e: Throwable) {
                uiErrorReporter.reportError(e)
                error.value = e
            }
        }
    }
}
