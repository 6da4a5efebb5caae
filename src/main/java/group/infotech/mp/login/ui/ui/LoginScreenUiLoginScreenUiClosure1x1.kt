/*
 * Composable login screen body that switches on a loading flag. While loading, it shows a centred
 * spinner and the progress text. Otherwise it lays out the header, stand picker, credential
 * fields, Login button and an optional error. The outer Box writes its measured size into
 * screenSize, and later compositions read that size to decide whether the window is too flat for
 * the picker. The picker and credential content arrive as composable lambdas and are only
 * positioned here.
 */
package group.infotech.mp.login.ui.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

class LoginScreenUiLoginScreenUiClosure1x1(
    private val screenSize: MutableState<IntSize>,
    private val loginProgress: String?,
    private val header: LoginHeader,
    private val standPicker: @Composable () -> Unit,
    private val credentials: @Composable () -> Unit,
    private val onLogin: () -> Unit,
    private val error: String?,
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(loading: Boolean) {
        // component2() of a MutableState is its setter, so each layout size change is stored in
        // screenSize and recomposes anything that reads it.
        Box(
            modifier = Modifier.fillMaxSize().systemBarsPadding().onSizeChanged(screenSize.component2()),
        ) {
            // Loading replaces the whole form, and a null loginProgress shows an empty caption
            // under the spinner.
            if (loading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                Text(
                    text = loginProgress.orEmpty(),
                    modifier = Modifier.padding(8.dp).align(Alignment.BottomCenter),
                    textAlign = TextAlign.Center,
                )
            } else {
                // For example, a 2000x400 px box gives 400/2000 = 0.2, which is at most 0.25, so
                // isShortHeight is true, while 1080x1920 gives about 1.78.
                val configuration = LocalConfiguration.current
                // A very flat window leaves no room for the stand picker
                val isShortHeight = screenSize.value.height.toFloat() / screenSize.value.width <= 0.25f
                // 2 is Android's Configuration.ORIENTATION_LANDSCAPE.
                val isLandscape = configuration.orientation == 2
                // Below 600dp wide, the fields span the full width; from 600dp up, they are capped
                // at 420dp.
                val fieldWidth = if (configuration.screenWidthDp < 600) Modifier.fillMaxWidth() else Modifier.width(420.dp)
                // The offset places the field column below the header: 208dp in portrait, where
                // the header is drawn; 56dp in landscape; and 0dp in a flat landscape window.
                val headerOffset = if (isLandscape && isShortHeight) 0.dp else if (isLandscape) 56.dp else 208.dp
                // The header is drawn only in portrait, which leaves the top area to the fields in
                // landscape.
                if (!isLandscape) {
                    LoginScreenHeader(Modifier.align(Alignment.TopCenter), header)
                }
                // The picker is pinned to the bottom and omitted in a flat window, which then
                // shows only the fields and the button.
                if (!isShortHeight) {
                    Box(
                        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                    ) {
                        standPicker()
                    }
                }
                Column(
                    modifier = Modifier.align(Alignment.TopCenter).padding(horizontal = 8.dp).offset(y = headerOffset).then(fieldWidth),
                ) {
                    credentials()
                    Button(
                        onClick = onLogin,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Login")
                    }
                    // The error appears under the button only when it is non-null, after an 8dp
                    // spacer; an empty string still adds the spacer.
                    if (error != null) {
                        Spacer(
                            modifier = Modifier.size(8.dp),
                        )
                        Text(
                            text = error,
                            color = MaterialTheme.colors.error,
                            style = MaterialTheme.typography.caption,
                        )
                    }
                }
            }
        }
    }
}
