/*
 * Holds a static helper that converts screen pixels of a Mapbox map into a geographic bounding
 * box.
 */
package group.infotech.mp.map;

import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.ScreenCoordinate;

public abstract class GlobalMapImplKt {
   // Bounds of the visible map area, ignoring the leftmost `left` pixels.
   public static final CoordinateBounds currentVisibleCoordinateBoundsWithLeftPadding(MapboxMap map, double left) {
      double bottom = map.getSize().getHeight();
      double right = map.getSize().getWidth();
      // Converts all four corners of the pixel rectangle, not just two, so the box covers each of
      // them; for example, on an 800x600 map with left 100, the corners (100,600), (800,0),
      // (100,0) and (800,600) are converted, with y 0 at the top edge.
      return CoordinateBounds.hull(map.coordinateForPixel(new ScreenCoordinate(left, bottom)), map.coordinateForPixel(new ScreenCoordinate(right, 0.0D))).extend(map.coordinateForPixel(new ScreenCoordinate(left, 0.0D))).extend(map.coordinateForPixel(new ScreenCoordinate(right, bottom)));
   }
}
