/*
 * Returns the style at once if it is already available, and otherwise suspends until the getStyle
 * callback delivers it.
 */
package group.infotech.mp.map

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun MapboxMap.getStyleAsync(): Style {
    return style ?: suspendCoroutine { cont -> getStyle { cont.resume(it) } }
}
