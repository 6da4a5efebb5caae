/*
 * Draws a composable pill-shaped chip holding an icon and a name, coloured from the data's colour.
 * TextOnBackgroundColor derives the text colour and background colour from that colour, and the
 * icon falls back to a default drawable.
 */
package com.belvirel.oek.sg.inspector.periodicity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.belvirel.oek.sg.inspector.R
import com.belvirel.oek.sg.inspector.color.TextOnBackgroundColor

import group.infotech.mp.design.ui.Icon

/**
 * The default data is a sample with opaque red (0xFFFF0000 in ARGB) and the default icon;
 * painterResource may run here because defaults of a composable are evaluated in a composable
 * context.
 */
@Composable
fun PeriodicityUi(
    data: PeriodicityUiData = PeriodicityUiData(
        "Моя улица",
        0xFFFF0000.toInt(),
        painterResource(id = R.drawable.lo_class_default_icon),
    ),
    modifier: Modifier = Modifier,
) {
    // Destructures the pair so that the icon tint and the text share one text colour against the
    // derived background.
    val (textColor, backgroundColor) = TextOnBackgroundColor(data.color)

    // Clip comes before background so the fill takes the 32 dp rounded shape, and the 8 dp spacing
    // separates the icon from the text.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(32.dp))
            .background(backgroundColor)
            .padding(
                vertical = 6.dp,
                horizontal = 16.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // A null classIcon falls back to the same default drawable.
        Icon(
            painter = data.classIcon
                ?: painterResource(id = R.drawable.lo_class_default_icon),
            modifier = Modifier.size(16.dp),
            tint = textColor,
        )

        Text(text = data.name, color = textColor, style = MaterialTheme.typography.subtitle2)
    }
}
