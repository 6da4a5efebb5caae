/*
 * Composable dialog body with a heading, a multi-line text field bound directly to a caller-owned
 * MutableState, and a right-aligned row holding cancel and confirm buttons. Edits are written into
 * that state as they are typed, so the caller reads the entered text from the same state when
 * either callback runs.
 */
package group.infotech.mp.functions.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun showEditableDialog(title: String?, value: MutableState<Any?>, confirm: () -> Unit, cancel: () -> Unit) {

    Column(Modifier.background(MaterialTheme.colors.background), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
        // A null title falls back to a default Russian prompt.
        Text(title ?: "Введите текст", Modifier.padding(start = 12.dp, top = 20.dp), style = MaterialTheme.typography.h6)
        // The state must hold a String or null: null shows as empty text, and any other type fails
        // the cast. component2() is the state's setter, so each keystroke replaces value.value.
        OutlinedTextField(
            value.value as String? ?: "",
            value.component2(),
            Modifier
                .heightIn(min = 150.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth())
        Row(Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp, end = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // The weighted spacer takes all free width and pushes both buttons to the end of the
            // row.
            Spacer(Modifier.weight(1f))
            OutlinedButton(cancel) {
                Text("ОТМЕНА")
            }
            Button(confirm) {
                Text("ГОТОВО")
            }
        }
    }
}
