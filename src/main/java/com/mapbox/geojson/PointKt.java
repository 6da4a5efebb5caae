/*
 * Provides a static Point factory that builds a point from a longitude and a latitude.
 */
package com.mapbox.geojson;

public abstract class PointKt {
    public static final Point Point(Double longitude, Double latitude) {
        final Point tempValue = Point.fromLngLat(longitude, latitude);
        return tempValue;
    }
}
