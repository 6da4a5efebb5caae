/*
 * Moves and resizes a tab-row indicator so it follows a horizontally scrolling pager. The
 * PagerState extension adapts the pager into a PagerStateBridge and delegates to the layout
 * function. That function interpolates the indicator's width and left edge between the current tab
 * and its neighbour using the page offset fraction.
 */
package group.infotech.mp.design.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.lerp

fun Modifier.pagerTabIndicatorOffset(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
    transform: (Int) -> Int = { page: Int -> page },
): Modifier {
    return pagerTabIndicatorOffset(
        this,
        object : PagerStateBridge {
            override val currentPage: Int
                get() = pagerState.currentPage
            override val currentPageOffset: Float
                get() = pagerState.currentPageOffsetFraction
        },
        tabPositions,
        transform,
    )
}

fun pagerTabIndicatorOffset(
    modifier: Modifier,
    bridge: PagerStateBridge,
    tabPositions: List<TabPosition>,
    transform: (T: Int)->Int
): Modifier = modifier.layout { measurable, constraints ->
    if (tabPositions.isEmpty()) {
        // If there are no tabs, nothing to show
        layout(constraints.maxWidth, 0) {}
    } else {
        // transform maps a page index to a tab index. Clamping to lastIndex keeps extra pages on
        // the last tab.
        val currentPage = minOf(tabPositions.lastIndex, transform(bridge.currentPage))
        val currentTab = tabPositions[currentPage]
        val previousTab = tabPositions.getOrNull(currentPage - 1)
        val nextTab = tabPositions.getOrNull(currentPage + 1)
        val fraction = bridge.currentPageOffset
        // A positive fraction moves toward the next tab and a negative one toward the previous
        // tab. With no neighbour in that direction, the current width is kept. Example: a 100 dp
        // tab, a 140 dp next tab and a fraction of 0.25 give 110 dp.
        val indicatorWidth = when {
            fraction > 0 && nextTab != null -> lerp(currentTab.width, nextTab.width, fraction).roundToPx()
            fraction < 0 && previousTab != null -> lerp(currentTab.width, previousTab.width, -fraction).roundToPx()
            else -> currentTab.width.roundToPx()
        }
        // Example: left edges at 0 dp and 100 dp with a fraction of 0.25 give an offset of 25 dp.
        val indicatorOffset = when {
            fraction > 0 && nextTab != null -> lerp(currentTab.left, nextTab.left, fraction).roundToPx()
            fraction < 0 && previousTab != null -> lerp(currentTab.left, previousTab.left, -fraction).roundToPx()
            else -> currentTab.left.roundToPx()
        }

        // Min and max width are both set to indicatorWidth, which forces the indicator to exactly
        // the interpolated width.
        val placeable = measurable.measure(
            Constraints(
                minWidth = indicatorWidth,
                maxWidth = indicatorWidth,
                minHeight = 0,
                maxHeight = constraints.maxHeight
            )
        )
        val height = maxOf(placeable.height, constraints.minHeight)
        layout(constraints.maxWidth, height) {

            // The y position puts the indicator at the bottom when minHeight exceeds its height.
            // For example, a minHeight of 48 and a height of 2 give y = 46.
            placeable.placeRelative(indicatorOffset, maxOf(constraints.minHeight - placeable.height, 0))
        }
    }
}
