// Stand-in for com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings and
// LocationComponentSettings2 (Mapbox Maps SDK v10, not served): the location component's settings the app sets.
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.LocationPuck2D

class LocationComponentSettings(var enabled: Boolean = false, var locationPuck: LocationPuck2D? = null)

class LocationComponentSettings2(var puckBearingEnabled: Boolean = false, var showAccuracyRing: Boolean = false)
