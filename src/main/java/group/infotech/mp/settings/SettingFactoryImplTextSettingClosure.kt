/*
 * Shows a text setting as a row that, when clicked, opens a suspending dialog with a text field
 * and an Ok button, and stores the dialog's result as the setting's current value. Two remembered
 * states work together: one holds the committed value and the other holds the dialog's draft. A
 * flag derived from validate enables or disables the Ok button. A launched effect is given the
 * committed state and setValue.
 */
package group.infotech.mp.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import group.infotech.mp.design.MpTheme
import group.infotech.mp.design.ui.SettingUi
import group.infotech.mp.design.ui.TextInput

import kotlinx.coroutines.launch

internal class SettingFactoryImplTextSettingClosure(
    private val setValue: (String?) -> Unit,
    private val factory: SettingFactoryImpl,
    private val icon: Any?,
    private val text: Any,
    private val value: String?,
    private val validate: (String?) -> Boolean,
) : Setting {

    @Composable
    override fun Content() {
        // Holds the committed value. Because remember has no keys, a new constructor value is
        // ignored while this stays composed.
        val state = remember {
            mutableStateOf<String?>(value)
        }
        // The dialog edits its own copy; the setting takes it only on Ok
        val input = remember {
            mutableStateOf<String?>(value)
        }
        // derivedStateOf reruns validate only when the draft changes, and its result enables Ok.
        // For example, if validate rejects null, a draft that starts as null leaves Ok disabled
        // until text is typed.
        val valid = remember {
            derivedStateOf {
                validate(input.value)
            }
        }
        val scope = rememberCoroutineScope()

        // The constant key true means this effect starts once when Content enters composition and
        // is not restarted on recomposition.
        LaunchedEffect(true, SettingFactoryImplTextSettingContentClosure1x1x1(state, setValue))

        SettingUi(
            painter = with(factory) { icon?.toPainter() },
            string = with(factory) { text.toText() },
            onClick = {
                scope.launch {
                    // Resets the draft to the committed value, so text typed into an earlier
                    // dialog does not show up again.
                    input.value = state.value
                    // Whatever the suspending dialog returns, including null, replaces the
                    // committed value.
                    state.value = factory.dialogManager.dialog<String?> {
                        MpTheme {
                            Column(modifier = Modifier.padding(16.dp)) {
                                // A null draft is shown as an empty field.
                                TextInput(
                                    value = input.value ?: "",
                                    onValueChange = SettingFactoryImplTextSettingContentClosure1x2x1x1x1x1x1x1x1(input),
                                    modifier = Modifier.fillMaxWidth(),
                                    colors = TextFieldDefaults.outlinedTextFieldColors()
                                )

                                Button(
                                    onClick = SettingFactoryImplTextSettingContentClosure1x2x1x1x1x1x1x2x1(this@dialog, input),
                                    enabled = valid.value
                                ) {
                                    Text("Ok")
                                }
                            }
                        }
                    }
                }
            },
        )
    }
}
