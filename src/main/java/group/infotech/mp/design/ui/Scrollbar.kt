package group.infotech.mp.design.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Draws a scroll indicator over the end edge of a lazy list: its length is the visible share of the list, its place
 * the scrolled share, estimated from the average size of the visible items. Nothing is drawn when all items fit.
 */
fun lazyListScrollbar(
    state: LazyListState,
    reverseScrolling: Boolean,
    indicatorThickness: Dp,
    padding: Dp,
    indicatorColor: Color,
): Modifier = Modifier.drawWithContent {
    drawContent()
    val info = state.layoutInfo
    val visible = info.visibleItemsInfo
    if (visible.isEmpty() || visible.size >= info.totalItemsCount) return@drawWithContent
    val itemSize = visible.sumOf { it.size }.toFloat() / visible.size
    val total = itemSize * info.totalItemsCount
    val viewport = size.height - 2 * padding.toPx()
    if (total <= 0f || viewport <= 0f) return@drawWithContent
    val scrolled = visible.first().index * itemSize - visible.first().offset
    val length = (viewport * info.viewportSize.height / total).coerceIn(indicatorThickness.toPx(), viewport)
    val position = (scrolled / total * viewport).coerceIn(0f, viewport - length)
    val top = padding.toPx() + if (reverseScrolling) viewport - length - position else position
    val thickness = indicatorThickness.toPx()
    drawRoundRect(
        color = indicatorColor,
        topLeft = Offset(size.width - thickness, top),
        size = Size(thickness / 2, length),
        cornerRadius = CornerRadius(thickness / 4),
    )
}
