/*
 * Dagger factory for ServiceConfigManager. get() resolves the stand base URL manager and config
 * storage providers and constructs a new manager on every call, while create only stores the
 * providers without resolving them.
 */
package group.infotech.mp.config.service

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.stand.StandBaseUrlManager

public class ServiceConfigManager_Factory(
  private val standBaseUrlManager: Provider<StandBaseUrlManager>,
  private val configStorage: Provider<ConfigStorage>,
) : Factory<ServiceConfigManager> {
  override fun `get`(): ServiceConfigManager = newInstance(standBaseUrlManager.get(), configStorage.get())

  public companion object {
    @JvmStatic
    public fun create(
      standBaseUrlManager: Provider<StandBaseUrlManager>,
      configStorage: Provider<ConfigStorage>,
    ): ServiceConfigManager_Factory = ServiceConfigManager_Factory(standBaseUrlManager, configStorage)

    // Direct construction from resolved instances; get() routes through here, so both paths build
    // the manager the same way.
    @JvmStatic
    public fun newInstance(standBaseUrlManager: StandBaseUrlManager, configStorage: ConfigStorage):
        ServiceConfigManager = ServiceConfigManager(standBaseUrlManager, configStorage)
  }
}
