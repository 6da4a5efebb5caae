/*
 * Wraps Compose content in a Material theme read from the context's XML theme.
 * getOrCreateThemeParams converts that theme only when the context changes, keeps one result in a
 * file-level cache, and calls initWindowSizeClass on each rebuild. PreviewMpTheme applies MpTheme
 * only in inspection mode.
 */
package group.infotech.mp.design

import android.content.Context
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.LayoutDirection
import com.google.accompanist.themeadapter.material.createMdcTheme
import com.google.accompanist.themeadapter.material.ThemeParameters

@Composable
internal fun PreviewMpTheme(
    content: @Composable () -> Unit
) =
    if (LocalInspectionMode.current) {
        Surface { MpTheme(content) }
    } else {
        content()
    }

@Composable
internal fun MpTheme(
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val params = getOrCreateThemeParams(context, LocalInspectionMode.current)
    // Any value the adapter did not read falls back to the enclosing MaterialTheme, for example
    // shapes, since readShapes is false.
    val colors = params.colors ?: MaterialTheme.colors
    val typography = params.typography ?: MaterialTheme.typography
    val shapes = params.shapes ?: MaterialTheme.shapes
    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = shapes
    ) {
        // Inside this block MaterialTheme.colors is the palette just read, so the default content
        // color becomes its onBackground.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onBackground, content = content)
    }
}

// Theme parameters of the last context, keyed by its identity hash code
private var cache: Pair<Int, ThemeParameters>? = null

private fun getOrCreateThemeParams(
    context: Context,
    isInspectionMode: Boolean
): ThemeParameters {
    val codeHash = System.identityHashCode(context)
    // The cache holds one entry, so alternating between two contexts rebuilds the theme on every
    // call.
    if (cache == null || codeHash != cache!!.first) {
        val themeParams = createMdcTheme(
            context = context,
            layoutDirection = LayoutDirection.Ltr,
            readColors = true,
            readTypography = true,
            readShapes = false,
            setTextColors = false,
            setDefaultFontFamily = false
        )
        cache = codeHash to themeParams
        initWindowSizeClass(context, isInspectionMode)
    }
    return cache!!.second
}
