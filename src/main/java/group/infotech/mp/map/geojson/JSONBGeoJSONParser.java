package group.infotech.mp.map.geojson;

import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Polygon;

import kotlin.NotImplementedError;

public final class JSONBGeoJSONParser {
    public static final JSONBGeoJSONParser INSTANCE = new JSONBGeoJSONParser();

    public final Geometry parse(byte[] input) {
        Parser p = new Parser(input);
        switch (p.getType()) {
            case 1:
                return com.mapbox.geojson.Point();
            case 2:
                return Polygon.fromLngLats(com.mapbox.geojson.Polygon());
            case 3:
                return MultiPolygon.fromLngLats(com.mapbox.geojson.MultiPolygon());
            default:
                throw new NotImplementedError();
        }
    }
}
