package com.mapbox.geojson;

public abstract class PointKt {
    public static final Point Point(Double longitude, Double latitude) {
        final Point tempValue = new Point(/* type= */"Point",
                null,
                new TupleList(longitude,
                latitude));
        return tempValue;
    }
}
