/*
 * Builds IconManagerImpl.Impl through a Dagger Factory, passing in the ConfigStorage that its
 * provider supplies.
 */
package group.infotech.mp.config.icon

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.configs.ConfigStorage

class IconManagerImpl_Impl_Factory(
  private val configStorage: Provider<ConfigStorage>,
) : Factory<IconManagerImpl.Impl> {
  override fun `get`(): IconManagerImpl.Impl = newInstance(configStorage.get())

  public companion object {
    @JvmStatic
    public fun create(configStorage: Provider<ConfigStorage>): IconManagerImpl_Impl_Factory =
      IconManagerImpl_Impl_Factory(configStorage)

    // Takes a ready ConfigStorage, so no provider is read.
    public fun newInstance(configStorage: ConfigStorage): IconManagerImpl.Impl =
      IconManagerImpl.Impl(configStorage)
  }
}
