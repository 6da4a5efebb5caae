package group.infotech.mp.config.screen

import android.graphics.Bitmap

import androidx.compose.ui.graphics.painter.Painter

/** Icons and colours of the config by name. */
public interface Graphics {
    public fun iconOrNull(ref: String): Painter?

    public fun iconBitmapOrNull(ref: String?, tint: Int?): Bitmap?

    public fun color(ref: String): Int?
}
