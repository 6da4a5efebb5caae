package group.infotech.mp.design.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/** The colours of an attribute's input: no background and no indicator of its own. */
@Composable
private fun textInputColors(): TextFieldColors = TextFieldDefaults.textFieldColors(
    backgroundColor = Color.Transparent,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
)

/** A text input for an attribute's value, with an optional label, placeholder and a footer below it. */
@Composable
fun TextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    colors: TextFieldColors = textInputColors(),
) {
    Column {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            label = label,
            placeholder = placeholder,
            colors = colors,
        )
        if (footer != null) {
            CompositionLocalProvider(LocalContentColor provides LocalContentColor.current.copy(alpha = ContentAlpha.medium)) {
                ProvideTextStyle(MaterialTheme.typography.caption, footer)
            }
        }
    }
}

/** The placeholder text of an input, dimmed. */
@Composable
fun TextInputPlaceholder(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
    )
}

/**
 * A number input: it shows [value] and hands on what is typed as a Long, or null when it is cleared; text that
 * [validator] rejects is not taken.
 */
@Composable
fun NumberInput(
    value: Any?,
    onValueChange: (Long?) -> Unit,
    readOnly: Boolean = false,
    isError: Boolean = false,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    validator: (String) -> Boolean = { it.toLongOrNull() != null },
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    TextField(
        value = value?.toString() ?: "",
        onValueChange = { text ->
            when {
                text.isEmpty() -> onValueChange(null)
                validator(text) -> onValueChange(text.toLongOrNull())
            }
        },
        modifier = modifier,
        readOnly = readOnly,
        isError = isError,
        placeholder = placeholder,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        colors = textInputColors(),
    )
}
