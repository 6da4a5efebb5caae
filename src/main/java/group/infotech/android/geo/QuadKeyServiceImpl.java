/*
 * Lists the map tiles that cover a bounding box, given as min longitude, min latitude, max
 * longitude, max latitude, as quadkey strings. The zoom comes from the caller or, when it is null,
 * from bboxZoom, which picks it from the box's span. The two opposite corners are projected to
 * Mercator pixel coordinates at that zoom, divided into tile indices, and every tile in the
 * resulting range is encoded by tileXYToQuadKey.
 */
package group.infotech.android.geo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.ranges.RangesKt;

public final class QuadKeyServiceImpl implements QuadKeyService {
    
    @java.lang.Override()
    public java.util.List<java.lang.String> quadKeysForBbox(@org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.Double> bbox, @org.jetbrains.annotations.Nullable()
    java.lang.Integer level) {
        double minX = bbox.get(0).doubleValue();
        double minY = bbox.get(1).doubleValue();
        double maxX = bbox.get(2).doubleValue();
        double maxY = bbox.get(3).doubleValue();
        int zoom = level != null ? level.intValue() : bboxZoom(bbox);
        // Pixel y grows southward, so the north-west corner (minX, maxY) gives the smallest tile
        // indices.
        int[] topLeft = geoPointToPixelXY(minX, maxY, zoom);
        int[] bottomRight = geoPointToPixelXY(maxX, minY, zoom);
        List<String> quadKeys = new ArrayList<>();
        // Pixel coordinates divided by the 256 px tile size give tile coordinates
        for (int tileX = topLeft[0] / 256; tileX <= bottomRight[0] / 256; tileX++) {
            for (int tileY = topLeft[1] / 256; tileY <= bottomRight[1] / 256; tileY++) {
                quadKeys.add(tileXYToQuadKey(tileX, tileY, zoom));
            }
        }
        return Collections.unmodifiableList(quadKeys);
    }
    
    public final int bboxZoom(java.util.List<java.lang.Double> bbox) {
        double minX = bbox.get(0).doubleValue();
        double minY = bbox.get(1).doubleValue();
        double maxX = bbox.get(2).doubleValue();
        // The smaller of the two ratios wins, so the tighter axis sets the zoom; for a box 10°
        // wide and 5° tall, both ratios are 36.
        int ratio = (int) RangesKt.coerceAtMost(180 / Math.abs(bbox.get(3).doubleValue() - minY),
                360 / Math.abs(maxX - minX));
        int zoom = 1;
        // Adds one level per halving, which gives 1 plus floor(log2(ratio)); 36 halves five times
        // to 1, so zoom is 6.
        while (ratio > 1) {
            ratio >>= 1;
            zoom++;
        }
        // 256 << zoom must still fit in an int map size
        return Math.min(zoom, 22);
    }
    
    public final int[] geoPointToPixelXY(double longitude, double latitude, int levelOfDetail) {
        int[] pixel = new int[2];
        // Latitudes beyond this limit would fall outside the square Mercator map.
        double clippedLatitude = RangesKt.coerceIn(latitude, -85.05112878, 85.05112878);
        double clippedLongitude = RangesKt.coerceIn(longitude, -180.0, 180.0);
        double sinLatitude = Math.sin(clippedLatitude * Math.PI / 180);
        double y = 0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI);
        int mapSize = 256 << levelOfDetail;
        // The added 0.5 rounds to the nearest pixel; at zoom 1, longitude 0 gives 180/360*512+0.5,
        // cast to pixel 256.
        pixel[0] = (int) RangesKt.coerceIn((clippedLongitude + 180) / 360 * mapSize + 0.5, 0.0, mapSize - 1);
        pixel[1] = (int) RangesKt.coerceIn(y * mapSize + 0.5, 0.0, mapSize - 1);
        return pixel;
    }
    
    public final java.lang.String tileXYToQuadKey(int tileX, int tileY, int levelOfDetail) {
        StringBuilder quadKey = new StringBuilder(levelOfDetail);
        // Reads the bits from most to least significant, one digit per level; an x bit adds 1 and
        // a y bit adds 2, so tile (3, 5) at level 3 gives "213".
        for (int i = levelOfDetail - 1; i >= 0; i--) {
            int mask = 1 << i;
            boolean xSet = (tileX & mask) != 0;
            boolean ySet = (tileY & mask) != 0;
            if (xSet && ySet) {
                quadKey.append('3');
            } else if (ySet) {
                quadKey.append('2');
            } else if (xSet) {
                quadKey.append('1');
            } else {
                quadKey.append('0');
            }
        }
        return quadKey.toString();
    }
    
    @javax.inject.Inject()
    public QuadKeyServiceImpl() {
        super();
    }
}
