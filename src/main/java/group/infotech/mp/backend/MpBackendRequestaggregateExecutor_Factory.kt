/*
 * Builds MpBackendRequestaggregateExecutor for the dependency graph. create stores a Config
 * provider and a device API provider, and newInstance calls the constructor with a resolved Config
 * and the API provider.
 */
package group.infotech.mp.backend

import com.typesafe.config.Config
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.backend.api.MpBackendDeviceApi

public class MpBackendRequestaggregateExecutor_Factory(
  config: Provider<Config>,
  mpBackendDeviceApi: Provider<MpBackendDeviceApi>,
) : Factory<MpBackendRequestaggregateExecutor> {
  private val config: Provider<Config> = config

  private val mpBackendDeviceApi: Provider<MpBackendDeviceApi> = mpBackendDeviceApi

  /**
   * Config is resolved here, but the device API provider is passed on unresolved, so the API
   * itself is obtained only when requestaggregate runs.
   */
  override fun `get`(): MpBackendRequestaggregateExecutor = newInstance(config.get(),
      mpBackendDeviceApi)

  public companion object {
    @JvmStatic
    public fun create(config: Provider<Config>, mpBackendDeviceApi: Provider<MpBackendDeviceApi>):
        MpBackendRequestaggregateExecutor_Factory =
        MpBackendRequestaggregateExecutor_Factory(config, mpBackendDeviceApi)

    @JvmStatic
    public fun newInstance(config: Config, mpBackendDeviceApi: Provider<MpBackendDeviceApi>):
        MpBackendRequestaggregateExecutor = MpBackendRequestaggregateExecutor(config,
        mpBackendDeviceApi)
  }
}
