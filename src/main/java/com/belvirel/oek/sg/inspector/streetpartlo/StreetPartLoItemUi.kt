/*
 * Draws one street-part card: a header row with the number and an optional suffix, an optional
 * reconstruction icon and a status badge pushed to the row's end, then an optional comment
 * underneath. Every parameter has a sample default, so the function renders with no arguments. Two
 * flags switch the background and border on or off, so callers can place the card with or without
 * its own frame.
 */
package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belvirel.oek.sg.inspector.R
import group.infotech.mp.design.PreviewMpTheme

@Composable
fun StreetPartLoItemUi(
    number: Long = 10017329,
    suffix: String? = "б.1",
    comment: String? = "Симферопольский б-р д15/5 пересечение с Симферопольским б-ром",
    reconstruction: Boolean = true,
    modifier: Modifier = Modifier,
    status: StreetPartLoStatus = NIGHT_DEFECT_REPORT,
    withBackground: Boolean = true,
    withBorder: Boolean = true
) {
    PreviewMpTheme {
        val primaryColor = MaterialTheme.colors.primary
        // The surface color at medium alpha gives the card a translucent tint rather than an
        // opaque fill.
        val backgroundColor = MaterialTheme.colors.surface.copy(alpha = ContentAlpha.medium)

        // Background and border come before the start inset and the 8 dp padding, so they span the
        // card's full bounds while only the content is moved inward.
        Column(
            modifier
                .fillMaxWidth()
                .then(if (withBackground) Modifier.background(backgroundColor) else Modifier)
                .then(if (withBorder) Modifier.border(1.dp, primaryColor) else Modifier)
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Start))
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A bar joins number and suffix, so 10017329 with "б.1" shows "10017329 | б.1",
                // and a null suffix shows just "10017329".
                Text(
                    text = "$number${if(suffix == null) "" else " | $suffix"}",
                    color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
                    style = MaterialTheme.typography.body1
                )
                if (reconstruction) {
                    StatusIcon(
                        painterResource(id = R.drawable.reconstruction),
                        "Реконструкция",
                        primaryColor,
                        Modifier
                            .scale(1.1f)
                            .offset(y = 2.dp)
                    )
                }
                // The weighted spacer takes up the row's leftover width, which pushes the status
                // badge against the end edge.
                Spacer(modifier = Modifier.weight(1f))
                // heightIn keeps the badge at least 24 dp tall, however small its content is.
                StreetPartLoStatusUi(
                    status = status,
                    modifier = Modifier.heightIn(min = 24.dp)
                )
            }
            // With no comment the column holds only the header row, so spacedBy adds no 8 dp gap
            // below it.
            if(comment != null) Text(
                text = comment,
                style = MaterialTheme.typography.body2
            )
        }
    }
}
