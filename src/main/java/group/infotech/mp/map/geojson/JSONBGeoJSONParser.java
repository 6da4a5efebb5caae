/*
 * Turns a JSONB-encoded GeoJSON geometry into a Mapbox Geometry. A new Parser finds the geometry
 * kind and places its cursor, and the matching Parser method's coordinates are then wrapped as a
 * Point, Polygon or MultiPolygon. Unknown kinds throw NotImplementedError.
 */
package group.infotech.mp.map.geojson;

import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Polygon;

import kotlin.NotImplementedError;

public final class JSONBGeoJSONParser {
    public static final JSONBGeoJSONParser INSTANCE = new JSONBGeoJSONParser();

    public static final Geometry parse(byte[] input) {
        Parser p = new Parser(input);
        switch (p.getType()) {
            case 1:
                return p.Point();
            case 2:
                return Polygon.fromLngLats(p.Polygon());
            case 3:
                return MultiPolygon.fromLngLats(p.MultiPolygon());
            default:
                throw new NotImplementedError();
        }
    }
}
