/*
 * Each lookup runs its IconManager call inside reporting, so any Throwable thrown while getting an
 * icon, bitmap or colour goes to the UiErrorReporter and the caller gets null instead of the
 * exception.
 */
package group.infotech.mp.config.screen

import android.graphics.Bitmap

import androidx.compose.ui.graphics.painter.Painter

import group.infotech.mp.config.icon.IconManager
import group.infotech.mp.config.icon.getIcon
import group.infotech.mp.ui.UiErrorReporter

/** [Graphics] through the [IconManager]; an icon or colour that can't be had is reported and left out. */
public class GraphicsImpl(
    private val uiErrorReporter: UiErrorReporter,
    private val iconManager: IconManager,
) : Graphics {
    override fun iconOrNull(ref: String): Painter? = reporting { iconManager.getIcon(ref) }

    override fun iconBitmapOrNull(ref: String?, tint: Int?): Bitmap? = reporting { iconManager.getIconBitmap(ref, tint) }

    override fun color(ref: String): Int? = reporting { iconManager.getColor(ref) }

    /**
     * Catches Throwable, errors included; the result is null both when the block throws and when
     * the block itself returns null.
     */
    private inline fun <T> reporting(block: () -> T): T? = try {
        block()
    } catch (e: Throwable) {
        uiErrorReporter.reportError(e)
        null
    }
}
