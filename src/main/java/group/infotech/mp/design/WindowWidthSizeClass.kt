/*
 * Sorts a window width into three size classes at dp breakpoints.
 */
package group.infotech.mp.design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The internal constructor means code outside this module only sees the three companion instances.
 */
public class WindowWidthSizeClass internal constructor(@JvmField internal val value: Int) {
    public companion object {
        public val Compact: WindowWidthSizeClass = WindowWidthSizeClass(0)

        public val Medium: WindowWidthSizeClass = WindowWidthSizeClass(1)

        public val Expanded: WindowWidthSizeClass = WindowWidthSizeClass(2)

        /**
         * The ranges are half-open: 599.9dp is Compact, exactly 600dp is Medium, and 840dp or more
         * is Expanded.
         */
        internal fun fromWidth(width: Dp): WindowWidthSizeClass {
            return when {
                width < 600.dp -> Compact
                width < 840.dp -> Medium
                else -> Expanded
            }
        }
    }
}
