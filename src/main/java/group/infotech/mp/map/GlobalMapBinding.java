/*
 * Presents one object that serves as GlobalMap, TabletNavigation and
 * RouterNavigationContainerProvider by forwarding every call. Map state, bounds, view, padding and
 * global-view calls go to the wrapped GlobalMapImpl, and container queries go to the given
 * navigation provider. It holds no state beyond these references and adds no logic, so each result
 * is exactly what the delegate returns.
 */
package group.infotech.mp.map;

import android.view.ViewGroup;

import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;

import group.infotech.mp.screen.router.RouterNavigationContainerProvider;
import group.infotech.mp.screen.router.tablet.TabletNavigation;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class GlobalMapBinding implements GlobalMap, TabletNavigation, RouterNavigationContainerProvider {
   public final GlobalMapImpl globalMapImpl;
   public final GlobalMapImpl globalMapViewImpl;
   public final RouterNavigationContainerProvider navigationProvider;

   public GlobalMapBinding(GlobalMapImpl globalMapImpl, RouterNavigationContainerProvider navigationProvider) {
      super();
      this.globalMapImpl = globalMapImpl;
      // globalMapViewImpl is assigned the same instance as globalMapImpl, so calls through either
      // field reach one GlobalMapImpl object.
      this.globalMapViewImpl = globalMapImpl;
      this.navigationProvider = navigationProvider;
   }

   @Override
   public void submitStateChange(MapStateChange mapStateChange) {
      this.globalMapImpl.submitStateChange(mapStateChange);
   }

   @Override
   public void onNavigationPaddingChanged(int bottomHeight) {
      this.globalMapViewImpl.onNavigationPaddingChanged(bottomHeight);
   }

   @Override
   public List visibleBbox(int screenHeight) {
      return this.globalMapImpl.visibleBbox(screenHeight);
   }

   @Override
   public MapView getMapView() {
      return this.globalMapImpl.getMapView();
   }

   @Override
   public MapboxMap getMapboxMap() {
      return this.globalMapImpl.getMapboxMap();
   }

   @Override
   public EdgeInsets getPadding() {
      return this.globalMapImpl.getPadding();
   }

   @Override
   public Object getGlobalView(Continuation continuation) {
      return this.globalMapViewImpl.getGlobalView(continuation);
   }

   /**
    * The three container methods never touch the map; their results depend only on
    * navigationProvider.
    */
   @Override
   public ViewGroup getNavigationContainer() {
      return this.navigationProvider.getNavigationContainer();
   }

   @Override
   public boolean getNestedScroll() {
      return this.navigationProvider.getNestedScroll();
   }

   @Override
   public ViewGroup rootContentContainer() {
      return this.navigationProvider.rootContentContainer();
   }
}
