/*
 * Declares how a location component attaches to a MapView with a shared, mutable EdgeInsets
 * padding state, plus an idle call.
 */
package group.infotech.mp.map;

import androidx.compose.runtime.MutableState;

import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapView;

public interface MapLocationController {
   void addToMap(MapView mapView, MutableState<EdgeInsets> state);

   void idle();
}
