/*
 * Holds a map and a long-click listener and attaches that listener only when this function object
 * is invoked, deferring registration.
 */
package group.infotech.mp.map

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener

class AddMapLongClickListenerAction(private val map: MapboxMap, private val listener: OnMapLongClickListener) : () -> Unit {
    override fun invoke() {
        map.addOnMapLongClickListener(listener)
    }
}
