/*
 * Holds a window's width size class as a single value.
 */
package group.infotech.mp.design

public class WindowSizeClass(public val widthSizeClass: WindowWidthSizeClass) {
    public companion object {
    }
}
