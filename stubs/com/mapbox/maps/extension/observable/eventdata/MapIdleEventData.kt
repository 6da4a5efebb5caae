// Stand-in for com.mapbox.maps.extension.observable.eventdata.MapIdleEventData (Mapbox Maps SDK v10, not served):
// what an idle listener gets when the map has settled (begin: when, in ms).
package com.mapbox.maps.extension.observable.eventdata

class MapIdleEventData(val begin: Long)
