package group.infotech.mp.map;

import androidx.compose.runtime.MutableState;

import com.mapbox.maps.MapView;

public interface MapLocationController {
   void addToMap(MapView mapView, MutableState state);

   void idle();
}
