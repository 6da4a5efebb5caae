/*
 * Models a map change as one of two cases, so an exhaustive `when` over them needs no else branch.
 */
package group.infotech.mp.map

import com.mapbox.bindgen.Value
import com.mapbox.maps.GeoJSONSourceData
import com.mapbox.maps.Image

sealed class MapStateChange {
    /**
     * Sources and images are keyed by String; layers are an ordered list.
     */
    class Update(val remove: Boolean, val sources: Map<String, Value>, val layers: List<Value>, val images: Map<String, Pair<Image, Boolean>>, val listeners: () -> Unit) : MapStateChange()
    /**
     * Carries new GeoJSON data for one source, named by its id.
     */
    class SourceDataUpdate(val sourceId: String, val data: GeoJSONSourceData) : MapStateChange()
}
