/*
 * Defines the map handle used by the map functions: the Mapbox map and view, the padding applied
 * to camera moves, and a visible-bounds query.
 */
package group.infotech.mp.map

import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

typealias Padding = EdgeInsets

interface GlobalMap : MapMergingStateChanger {
    val mapboxMap: MapboxMap
    val mapView: MapView
    val padding: EdgeInsets

    /**
     * Callers that omit the margin get 16 pixels.
     */
    fun visibleBbox(
        marginPixels: Int = 16,
    ): List<Double>
}
