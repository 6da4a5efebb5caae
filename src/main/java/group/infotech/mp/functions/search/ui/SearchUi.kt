/*
 * Draws one search result row: a radio button or checkbox followed by a primary line of text and
 * an optional dimmed second line. The selected state is owned by the caller, and each click
 * reports the toggled state through onSelectionChange. Both lines are assembled into one annotated
 * string, so a case-insensitive highlight span on the second line must be shifted past the first
 * line and the newline.
 */
package group.infotech.mp.functions.search.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import group.infotech.mp.search.R

/**
 * Custom search item, selected by Radio Button or Checkbox
 *
 */
@Composable
fun SearchItemUI(
    selected: Boolean,
    onSelectionChange: (Boolean) -> Unit,
    text: String,
    textSecondary: String?,
    modifier: Modifier = Modifier,
    highlightText: String? = null,
    checkbox: Boolean = false
) {
    // The row is at least 56dp tall, and the control and text are centred vertically within it.
    Row(
        modifier = modifier.heightIn(min = 56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
          // One modifier shifts whichever control is drawn 6dp to the left.
          val padding = Modifier.offset(x = (-6).dp)

        // Both branches report the toggled value: the checkbox passes its new checked state, and
        // the radio button passes the negation of selected.
        if (checkbox) Checkbox(checked = selected, modifier = padding,
            onCheckedChange = onSelectionChange
        )
        else RadioButton(selected = selected, modifier = padding,
                onClick = { onSelectionChange(!selected) }
            )

        val searchHighlight = colorResource(id = R.color.search_match_highlight)

        val annotatedString = buildAnnotatedString {
            withStyle(style = MaterialTheme.typography.body1.toSpanStyle()) {
                append(text)
            }
            // highlight search
            run {
                // A null or blank highlight adds no background span.
                highlightText?.let {
                    if (it.isNotBlank()) {
                        // Only the first case-insensitive match is marked, e.g. text "Apple" with
                        // highlight "pl" gives position 2 and a span from 2 to 4.
                        text.indexOf(it, startIndex = 0, true)
                            .takeIf { it != -1 }?.let { position ->
                            addStyle(
                                style = SpanStyle(background = searchHighlight),
                                start = position,
                                end = position + it.length,
                            )
                        }
                    }
                }
            }

            // A null or blank second line is skipped entirely, along with its newline and its
            // highlight.
            if (textSecondary?.isNotBlank() == true) {
                append('\n')
                // The second line uses body1 in the current content colour at disabled alpha.
                withStyle(
                    style = MaterialTheme.typography.body1.copy(
                        color = LocalContentColor.current.copy(alpha = ContentAlpha.disabled)
                    ).toSpanStyle()
                ) {
                    append(textSecondary)
                }
                // highlight search
                run {
                    highlightText?.let {
                        if (it.isNotBlank()) {
                            // For example, text "Apple" (length 5) and second line "plum" with
                            // highlight "pl" give position 0, so the span runs from 6 to 8 in the
                            // combined string.
                            textSecondary.indexOf(it, startIndex = 0, true)
                                .takeIf { it != -1 }?.let { position ->
                                addStyle(
                                    style = SpanStyle(background = searchHighlight),
                                    start = position + text.length + 1, // +1 because just:  append('\n')
                                    end = position + text.length + 1 + it.length,
                                )
                            }
                        }
                    }
                }
            }
        }

        // A weight of 1f gives the text all the row width left over after the control.
        Text(text = annotatedString, modifier = Modifier.weight(weight = 1f).padding(vertical = 8.dp))
    }
}
