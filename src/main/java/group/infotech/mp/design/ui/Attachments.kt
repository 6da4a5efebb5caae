/*
 * Draws attachment tiles as fixed-size outlined cards that center whatever is put inside.
 * ActionAttachment builds on AttachmentContainer, stacking optional content above an optional
 * caption, and AttachmentsArrangment supplies the spacing for a row of such tiles.
 */
package group.infotech.mp.design.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Spacing for laying tiles out horizontally; nothing in this file applies it.
 */
val AttachmentsArrangment: Arrangement.Horizontal = Arrangement.spacedBy(24.dp)

@Composable
fun ActionAttachment(modifier: Modifier = Modifier, content: (@Composable () -> Unit)? = null, text: String? = null) = AttachmentContainer(modifier) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        content?.invoke()
        text?.let {
            // The caption takes the surrounding content color at medium alpha, so it follows the
            // theme.
            Text(it, color = LocalContentColor.current.copy(alpha = ContentAlpha.medium), style = MaterialTheme.typography.caption)
        }
    }
}

@Composable
fun AttachmentContainer(modifier: Modifier = Modifier, boxContent: @Composable BoxScope.() -> Unit) {
    // Every tile is 162 by 120 dp, with a one-dp border in onSurface at 12% alpha.
    Card(modifier.width(162.dp).height(120.dp), shape = RoundedCornerShape(5.dp), backgroundColor = MaterialTheme.colors.background, border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.12f))) {
        // The Box fills the card, so smaller content sits at its center.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            boxContent()
        }
    }
}
