/*
 * Draws a single-line uppercase tab label, with an optional count in parentheses drawn above it
 * inside the same box.
 */
package com.belvirel.oek.sg.inspector.tab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun TabTitle(
    title: String,
    count: Int? = null
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = title.uppercase(),
            modifier = Modifier.offset(x = 0.dp, y = 5.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        if (count != null) {
            // The count is centred and moved 12dp up while the title is moved 5dp down; offsets
            // change only where each text is drawn, not the size of the box.
            Text(
                text = "($count)",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(x = 0.dp, y = -12.dp)
            )
        }
    }
}
