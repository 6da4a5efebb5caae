/*
 * Settings block that turns on the accuracy ring in LocationComponentSettings2, kept as a
 * stateless object that is shared by every use.
 */
package group.infotech.mp.map

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings2

internal object MapLocationControllerImplSyncStateClosure4 : (LocationComponentSettings2) -> Unit {
    override fun invoke(settings: LocationComponentSettings2) {
        settings.showAccuracyRing = true
    }
}
