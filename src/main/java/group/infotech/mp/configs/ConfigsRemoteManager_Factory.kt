/*
 * Builds ConfigsRemoteManager from providers: get resolves config and storage on each call and
 * newInstance constructs a new manager from them, while create only stores the three providers.
 */
package group.infotech.mp.configs

import com.typesafe.config.Config
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.backend.api.MpBackendDeviceApi

public class ConfigsRemoteManager_Factory(
  private val config: Provider<Config>,
  private val mpBackendDeviceApi: Provider<MpBackendDeviceApi>,
  private val storage: Provider<ConfigStorage>,
) : Factory<ConfigsRemoteManager> {
  /**
   * The backend API provider is passed on unresolved, because ConfigsRemoteManager calls get on it
   * itself during each reload.
   */
  public override fun `get`(): ConfigsRemoteManager = newInstance(config.get(), mpBackendDeviceApi, storage.get())

  public companion object {
    @JvmStatic
    public fun create(
      config: Provider<Config>,
      mpBackendDeviceApi: Provider<MpBackendDeviceApi>,
      storage: Provider<ConfigStorage>,
    ): ConfigsRemoteManager_Factory = ConfigsRemoteManager_Factory(config, mpBackendDeviceApi,
        storage)

    @JvmStatic
    public fun newInstance(
      config: Config,
      mpBackendDeviceApi: Provider<MpBackendDeviceApi>,
      storage: ConfigStorage,
    ): ConfigsRemoteManager = ConfigsRemoteManager(config, mpBackendDeviceApi, storage)
  }
}
