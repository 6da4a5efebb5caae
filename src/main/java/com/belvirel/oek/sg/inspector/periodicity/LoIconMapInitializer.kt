/*
 * Adds each periodicity icon bitmap to the map style under its numeric id as a string. It waits
 * for the style first, then for the dictionary manager to finish.
 */
package com.belvirel.oek.sg.inspector.periodicity

import com.mapbox.maps.MapboxMap
import group.infotech.mp.map.GlobalMapInitializer
import group.infotech.mp.map.getOrThrow
import group.infotech.mp.map.getStyleAsync

class LoIconMapInitializer : GlobalMapInitializer {
    override suspend fun initializeMap(map: MapboxMap) {
        val style = map.getStyleAsync()

        PeriodicityDictionaryManager.completed.await()

        val bitmaps = PeriodicityDictionaryManager.iconsBitmaps
        for (i in 0..<bitmaps.size()) {
            val id = bitmaps.keyAt(i)
            val bitmap = bitmaps.valueAt(i)
            // The true flag registers the image as SDF, and getOrThrow aborts on the first failed
            // add.
            style.addImage(id.toString(), bitmap, true).getOrThrow()
        }
    }
}
