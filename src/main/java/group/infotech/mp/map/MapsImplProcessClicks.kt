package group.infotech.mp.map

import com.mapbox.geojson.Point

internal suspend fun MapsImpl.mapsImplProcessClicks(
    point: Point,
    relevantClicks: MutableList<MapLayerElement.Click>
) {
    relevantClicks.forEach { listener ->
        if (listener.layers.isNullOrEmpty()) {
            // A map-wide click always ends processing; a layer click only when it was handled.
            processMapClick(point, listener)
            return
        } else {
            if (processLayerClick(point, listener)) return
        }
    }
}
