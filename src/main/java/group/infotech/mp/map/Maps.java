/*
 * Joins MapFactory and GlobalMap and adds addLayers, a Kotlin suspend function that takes an
 * explicit Continuation.
 */
package group.infotech.mp.map;

import com.mapbox.maps.MapboxMap;

import group.infotech.mp.config.element.Element;

import kotlin.coroutines.Continuation;

public interface Maps extends MapFactory, GlobalMap {

    Object addLayers(MapboxMap map, Element element, Continuation continuation);
}
