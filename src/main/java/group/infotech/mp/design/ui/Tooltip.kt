package group.infotech.mp.design.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** [content] gets a modifier that shows [text] in a popup beside it when it is tapped; a tap outside hides it. */
@Composable
fun Tooltip(text: String, content: @Composable (Modifier) -> Unit) {
    var shown by remember { mutableStateOf(false) }
    Box {
        content(Modifier.clickable { shown = true })
        DropdownMenu(expanded = shown, onDismissRequest = { shown = false }) {
            Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.body2)
        }
    }
}
