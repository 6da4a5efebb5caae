/*
 * Keeps one process-wide WindowSizeClass, which initWindowSizeClass must set before
 * windowSizeClass is read; reading it earlier throws. The class comes from the activity's display
 * size in dp, or is Compact when compactMode is set.
 */
@file:JvmName("WindowSizeKt")

package group.infotech.mp.design

import android.content.Context
import android.graphics.Rect

import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.unit.Density

private var _windowSizeClass: WindowSizeClass? = null

/** The size class of the window [MpTheme] was last composed in. */
val windowSizeClass: WindowSizeClass
    get() = _windowSizeClass
        ?: throw IllegalArgumentException("windowSizeClass is not initialized. Can only be called inside MpTheme Composable")

fun Context.windowBounds(): Rect {
    val rect = Rect()
    @Suppress("DEPRECATION")
    unwrap().windowManager.defaultDisplay.getRectSize(rect)
    return rect
}

fun WindowSizeClass.Companion.calculate(context: Context): WindowSizeClass {
    val activity = context.unwrap()
    val size = activity.windowBounds().toComposeRect().size
    // The pixel size is converted to dp with the activity's density, since width classes are
    // defined in dp; for example, 1080 px at density 2.625 is about 411 dp.
    val width = with(Density(activity)) { size.toDpSize().width }
    return WindowSizeClass(WindowWidthSizeClass.fromWidth(width))
}

fun initWindowSizeClass(c: Context, compactMode: Boolean) {
    _windowSizeClass = if (compactMode) WindowSizeClass(WindowWidthSizeClass.Compact) else WindowSizeClass.calculate(c)
}
