/*
 * Two list placeholders. Loader centres a circular progress indicator in a box padded by 40 dp,
 * and LoadErrorRetry stacks its parts 8 dp apart in a centred column. Retrying is left entirely to
 * the onRetry callback.
 */
package group.infotech.mp.design.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import java.util.Locale

/** A progress indicator in the middle of the space given. */
@Composable
fun Loader(modifier: Modifier = Modifier) {
    Box(modifier.padding(40.dp)) {
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

/** A load error: a warning sign, the error's text (selectable) and a retry button. */
@Composable
fun LoadErrorRetry(text: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The outlined warning icon is turned upside down and tinted with the theme's error
        // colour.
        Icon(Icons.Outlined.Warning, Modifier.rotate(180f), MaterialTheme.colors.error)
        SelectionContainer {
            // Long errors are cut at 20 lines; SelectionContainer lets the user select and copy
            // the text.
            Text(text, textAlign = TextAlign.Center, maxLines = 20, style = MaterialTheme.typography.body1)
        }
        Button(onRetry) {
            // Upper-cased with Locale.ROOT so the label looks the same under any device locale.
            Text("Повторить".uppercase(Locale.ROOT))
        }
    }
}
