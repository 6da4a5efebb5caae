/*
 * Defers adding one click listener to the map until this no-argument function object is invoked,
 * so registration can run later.
 */
package group.infotech.mp.map

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener

class AddMapClickListenerAction(private val map: MapboxMap, private val listener: OnMapClickListener) : () -> Unit {
    override fun invoke() {
        map.addOnMapClickListener(listener)
    }
}
