/*
 * Declares how default Mapbox init options are produced and turned into a MapView.
 */
package group.infotech.mp.map;

import com.mapbox.maps.MapInitOptions;
import com.mapbox.maps.MapView;

public interface MapFactory {
   MapInitOptions getDefaultMapInitOptions();

   MapView createMapView(MapInitOptions initOptions);
}
