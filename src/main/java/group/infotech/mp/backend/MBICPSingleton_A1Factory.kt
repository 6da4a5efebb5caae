/*
 * Supplies MpBackendDeviceApi to the dependency graph by passing a resolved
 * MpBackendDeviceApiProvider to MBICPSingleton.INSTANCE.deviceApi. create wraps the provider for
 * use in the graph.
 */
package group.infotech.mp.backend

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.mp.backend.api.MpBackendDeviceApi

public class MBICPSingleton_A1Factory(
  mpBackendDeviceApiProvider: Provider<MpBackendDeviceApiProvider>,
) : Factory<MpBackendDeviceApi> {
  private val mpBackendDeviceApiProvider: Provider<MpBackendDeviceApiProvider> =
      mpBackendDeviceApiProvider

  /**
   * The MpBackendDeviceApiProvider is resolved on each call before being handed to deviceApi.
   */
  override fun `get`(): MpBackendDeviceApi = provideMpBackendDeviceApi(mpBackendDeviceApiProvider.get())

  public companion object {
    @JvmStatic
    public fun provideMpBackendDeviceApi(mpBackendDeviceApiProvider: MpBackendDeviceApiProvider):
        MpBackendDeviceApi = Preconditions.checkNotNull(MBICPSingleton.INSTANCE.deviceApi(
        mpBackendDeviceApiProvider), "Cannot return null from a non-@Nullable @Provides method")

    @JvmStatic
    public fun create(mpBackendDeviceApiProvider: Provider<MpBackendDeviceApiProvider>):
        MBICPSingleton_A1Factory = MBICPSingleton_A1Factory(mpBackendDeviceApiProvider)
  }
}
