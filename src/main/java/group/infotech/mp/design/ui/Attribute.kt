/*
 * Lays out captioned attribute rows: a dimmed caption above a value, with an optional trailing
 * action. TextAttribute renders body text through Attribute, which pads the whole column and
 * shifts it past the start-side safe-drawing inset. ContentAttribute pads only its caption and
 * passes its content a computed PaddingValues, so content can span the full width while still
 * lining up with the caption.
 */
package group.infotech.mp.design.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Default padding for Attribute and the base from which ContentAttribute derives both its caption
 * and content paddings.
 */
val AttributePadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)

/**
 * Its default modifier is a bare Modifier that replaces Attribute's default, so AttributePadding
 * applies only if the caller supplies it; content is drawn below the text.
 */
@Composable
fun TextAttribute(
    caption: String,
    text: String,
    modifier: Modifier = Modifier,
    action: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit = {}
) = Attribute(
    caption = caption,
    modifier = modifier,
    action = action
) {
    Text(text = text, style = MaterialTheme.typography.body1)
    content()
}

/**
 * Passing any modifier drops the default AttributePadding; the start inset is still added after
 * the caller's modifier.
 */
@Composable
fun Attribute(
    caption: String,
    modifier: Modifier = Modifier.padding(AttributePadding),
    action: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit
) = Column(
    modifier = modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Start)),
    verticalArrangement = Arrangement.spacedBy(4.dp),
) {
    Text(
        text = caption,
        style = MaterialTheme.typography.caption,
        modifier = Modifier.alpha(ContentAlpha.medium)
    )
    Row(verticalAlignment = Alignment.Top) {
        // Weight 1 gives content all width left over after the action, so the action keeps its
        // natural size at the end, aligned to the top.
        Box(modifier = Modifier.weight(1f)) { content() }

        if (action != null) action()
    }
}

/**
 * Only the caption is padded here; [content] receives the padding it should apply itself.
 */
@Composable
fun ContentAttribute(
    caption: String,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit
) {
    val direction = LocalLayoutDirection.current

    val parentPadding = AttributePadding
    // Bottom is 0 because the column's 4dp spacing already separates the caption from the content.
    val captionPadding = with(parentPadding) {
        PaddingValues(
            calculateStartPadding(direction),
            calculateTopPadding(),
            calculateRightPadding(direction),
            0.dp
        )
    }

    // Applied to the caption before captionPadding, so the caption sits inset plus 16dp from the
    // start edge.
    val windowInsets = WindowInsets.safeDrawing
        .only(WindowInsetsSides.Start)
        .asPaddingValues()

    // Top is 0 since the caption already holds the top padding; in a left-to-right layout with a
    // 24dp start inset this gives 40dp left, 16dp right and 12dp bottom.
    val nested = with(parentPadding) {
        PaddingValues(
            calculateLeftPadding(direction) + windowInsets.calculateLeftPadding(direction),
            0.dp,
            calculateRightPadding(direction) + windowInsets.calculateRightPadding(direction),
            calculateBottomPadding()
        )
    }

    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = caption,
            style = MaterialTheme.typography.caption,
            modifier = Modifier
                .alpha(ContentAlpha.medium)
                .padding(windowInsets)
                .padding(captionPadding)
        )
        // The column applies no padding to content, so content must apply nested itself.
        content(nested)
    }
}
