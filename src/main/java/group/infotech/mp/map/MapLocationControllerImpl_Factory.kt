/*
 * Dagger factory that builds MapLocationControllerImpl from an Activity, a LocationProviderImpl
 * and a LocationService. get resolves each of the three providers and passes the results to
 * newInstance, which calls the constructor. create wraps the providers in a factory, and
 * newInstance can be called directly when ready instances are at hand.
 */
package group.infotech.mp.map

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.location.LocationService

public class MapLocationControllerImpl_Factory(
  public val act: Provider<Activity>,
  public val locationProvider: Provider<LocationProviderImpl>,
  public val locationService: Provider<LocationService>
) : Factory<MapLocationControllerImpl> {
  /**
   * Each call builds a new controller; whether the inputs are shared between calls depends on the
   * providers' own scoping.
   */
  public override fun `get`(): MapLocationControllerImpl =
      newInstance(act.`get`(), locationProvider.`get`(), locationService.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      act: Provider<Activity>,
      locationProvider: Provider<LocationProviderImpl>,
      locationService: Provider<LocationService>
    ): MapLocationControllerImpl_Factory = MapLocationControllerImpl_Factory(act, locationProvider,
        locationService)

    public fun newInstance(
      act: Activity,
      locationProvider: LocationProviderImpl,
      locationService: LocationService
    ): MapLocationControllerImpl = MapLocationControllerImpl(act, locationProvider, locationService)
  }
}
