/*
 * Reads a clicked feature's properties as a Map, or null.
 */
package group.infotech.mp.map

import com.mapbox.geojson.Feature

/**
 * Null results when properties are missing or unwrap yields a non-Map.
 */
internal val clickedFeatureContext: (feature: Feature) -> Map<*, *>? = { feature ->
    feature.properties()?.unwrap() as? Map<*, *>
}
