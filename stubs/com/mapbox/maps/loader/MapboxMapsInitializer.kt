// Stand-in for com.mapbox.maps.loader.MapboxMapsInitializer (Mapbox Maps SDK v10, not served): on a device it loads
// libmapbox-maps; the stand-in renderer has no native library to load.
package com.mapbox.maps.loader

import android.content.Context

class MapboxMapsInitializer {
    fun create(context: Context) = Unit
}
