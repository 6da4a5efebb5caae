/*
 * Settings block that disables the location component by setting enabled to false on its
 * LocationComponentSettings.
 */
package group.infotech.mp.map

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

internal object MapLocationControllerImplSyncStateClosure5 : (LocationComponentSettings) -> Unit {
    override fun invoke(settings: LocationComponentSettings) {
        settings.enabled = false
    }
}
