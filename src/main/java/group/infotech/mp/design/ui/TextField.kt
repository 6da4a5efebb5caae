/*
 * Renders a search field over Compose Material's TextField, bound to a nullable string in a
 * MutableState. Typed text is written straight back into that state, and null is shown as empty
 * text. A clear button appears only while the state holds non-empty text. Pressing it sets the
 * state to null, which removes the button on the next recomposition.
 */
package group.infotech.mp.design.ui

import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The defaults give a tinted fill with no indicator line, square bottom corners, a faded search
 * icon, and a medium-alpha placeholder built from placeholderText, where null becomes empty text.
 */
@Composable
fun SearchTextField(
        state: MutableState<String?>,
        placeholderText: String? = null,
        modifier: Modifier = Modifier,
        shape: Shape = MaterialTheme.shapes.small.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize),
        colors: TextFieldColors = TextFieldDefaults.textFieldColors(
                backgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
        ),
        maxLines: Int = Int.MAX_VALUE,
        placeholder: @Composable (() -> Unit)? = {
            Text(
                    text = placeholderText.orEmpty(),
                    style = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
            )
        },
        leadingIcon: @Composable (() -> Unit)? = {
            Icon(
                    imageVector = Icons.Filled.Search,
                    modifier = Modifier.alpha(0.2f)
            )
        },
        trailingIcon: @Composable (() -> Unit)? = if (state.value.isNullOrEmpty().not()) {
            {
                // This default is chosen each time the function runs, so it follows the current
                // state value; passing any trailingIcon replaces the check.
                IconButton(
                        onClick = { state.value = null }
                ) { Icon(Icons.Filled.Clear) }
            }
        } else null
) {
    // component2 of a MutableState is its setter, so every edit stores the new string; the field
    // never passes null back itself.
    TextField(
            value = state.value.orEmpty(),
            onValueChange = state.component2(),
            modifier = modifier,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            shape = shape,
            colors = colors,
            maxLines = maxLines
    )
}
