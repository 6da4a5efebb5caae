/*
 * Declares one hook for setting up a Mapbox map, taking a Kotlin coroutine continuation.
 */
package group.infotech.mp.map;

import com.mapbox.maps.MapboxMap;

import kotlin.coroutines.Continuation;

public interface GlobalMapInitializer {
   Object initializeMap(MapboxMap map, Continuation continuation);
}
