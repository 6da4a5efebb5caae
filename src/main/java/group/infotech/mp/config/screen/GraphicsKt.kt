/*
 * Compose helpers that resolve icon and color references through Graphics. Most lookups are
 * remembered per reference, so they run again only when the reference changes. A missing icon
 * becomes a ColorPainter of Color.Unspecified, except in iconOrMaterialOrNull, which can return
 * null.
 */
package group.infotech.mp.config.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import group.infotech.mp.design.DefaultMaterialIcons

import kotlin.properties.ReadOnlyProperty

@Composable
public fun Graphics.icon(): ReadOnlyProperty<Any?, Painter> {
    return remember {
        CachingProperty { iconOrNull(it) ?: ColorPainter(Color.Unspecified) }
    }
}

@Composable
public fun Graphics.rememberIcon(ref: String?): Painter {
    // A null ref skips remember, so a new placeholder painter is created on every recomposition.
    if (ref == null) return ColorPainter(Color.Unspecified)
    return remember(ref) {
        iconOrNull(ref) ?: ColorPainter(Color.Unspecified)
    }
}

@Composable
public fun Graphics.rememberColorOrNull(ref: String?): Int? {
    if (ref == null) return null
    return remember(ref) {
        color(ref)
    }
}

@Composable
public fun Graphics.iconOrMaterialOrNull(ref: String?): Painter? {
    return ref?.let { name ->
        val icon = DefaultMaterialIcons.INSTANCE.getByName(name)
        if (icon != null) {
            rememberVectorPainter(icon)
        } else {
            // Unlike rememberIcon, this lookup is not remembered and runs on every recomposition.
            iconOrNull(name)
        }
    }
}
