/*
 * Appends a fixed suffix to what a field displays while the edited text itself stays unchanged.
 */
package group.infotech.mp.design.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows [suffix] after the text typed; an empty field shows no suffix at all. */
class SuffixVisualTransformation(val suffix: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText =
        TransformedText(AnnotatedString(if (text.isEmpty()) "" else text.text + suffix), object : OffsetMapping {
            // Each original offset keeps its place, since the suffix only ever follows the text.
            override fun originalToTransformed(offset: Int): Int = offset

            // Offsets inside the suffix clamp back to the text's end: with text "12" and suffix "
            // kg", transformed offset 4 maps to 2.
            override fun transformedToOriginal(offset: Int): Int = offset.coerceAtMost(text.length)
        })
}
