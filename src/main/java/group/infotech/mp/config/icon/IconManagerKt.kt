/*
 * Adapts IconManager bitmaps into Compose painters.
 */
@file:JvmName("IconManagerKt")

package group.infotech.mp.config.icon

import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

fun IconManager.getIcon(
  name: String?,
  tint: Int? = null,
): Painter? {
  val iconBitmap = getIconBitmap(name, tint)
  // A null bitmap gives a null painter.
  return iconBitmap?.asImageBitmap()?.let { BitmapPainter(it) }
}
