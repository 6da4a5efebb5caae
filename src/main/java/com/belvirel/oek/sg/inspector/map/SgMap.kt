/*
 * Caps the map camera's zoom just below 19 during map setup, logging any failure instead of
 * letting it stop initialization.
 */
package com.belvirel.oek.sg.inspector.map

import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.MapboxMap
import group.infotech.mp.map.GlobalMapInitializer
import group.infotech.mp.map.getOrThrow
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SgMap : GlobalMapInitializer {
    /**
     * The getter runs on every read, so each access looks the logger up again.
     */
    val log: Logger
        get() = LoggerFactory.getLogger(SgMap::class.java)

    override suspend fun initializeMap(map: MapboxMap) {
        try {
            map.setBounds(CameraBoundsOptions.Builder().maxZoom(18.99999).build()).getOrThrow()
        } catch (ex: Throwable) {
            log.error("Failed to set map max zoom", ex)
        }
    }
}
