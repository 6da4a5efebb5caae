/*
 * Declares the contract for submitting MapStateChange values, plus a Factory that builds one
 * changer from a UiCoroutineScope and a MapboxMap.
 */
package group.infotech.mp.map;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;

import group.infotech.mp.ui.UiCoroutineScope;

public interface MapMergingStateChanger {
   MapMergingStateChanger.Companion COMPANION = MapMergingStateChanger.Companion.INSTANCE;

   /**
    * Interface constant taken from Companion during initialization, so both names refer to the
    * same Value object.
    */
   Value NOOP_SOURCE_DATA = Companion.NOOP_SOURCE_DATA;

   void submitStateChange(MapStateChange change);

   public interface Factory {
      MapMergingStateChanger create(UiCoroutineScope scope, MapboxMap mapboxMap);
   }

   public static final class Companion {
      public static final MapMergingStateChanger.Companion INSTANCE = new MapMergingStateChanger.Companion();
      // Empty GeoJSON feature collection.
      public static final Value NOOP_SOURCE_DATA = Value.valueOf("{\"type\":\"FeatureCollection\",\"features\":[]}");

      public final Value getNOOP_SOURCE_DATA() {
         return NOOP_SOURCE_DATA;
      }
   }
}
