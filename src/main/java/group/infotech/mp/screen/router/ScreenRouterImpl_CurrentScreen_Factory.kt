/*
 * Supplies ScreenRouterImpl.CurrentScreen to Dagger. create() only wraps the KeyValueStorage
 * provider. Each get() resolves that provider and passes the storage to newInstance, so every call
 * builds a fresh CurrentScreen.
 */
package group.infotech.mp.screen.router

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.kv.KeyValueStorage

public class ScreenRouterImpl_CurrentScreen_Factory private constructor(
  private val keyValueStorage: Provider<KeyValueStorage>,
) : Factory<ScreenRouterImpl.CurrentScreen> {

  override fun get(): ScreenRouterImpl.CurrentScreen {
    return newInstance(keyValueStorage.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      keyValueStorage: Provider<KeyValueStorage>,
    ): ScreenRouterImpl_CurrentScreen_Factory {
      return ScreenRouterImpl_CurrentScreen_Factory(keyValueStorage)
    }

    public fun newInstance(keyValueStorage: KeyValueStorage): ScreenRouterImpl.CurrentScreen {
      return ScreenRouterImpl.CurrentScreen(keyValueStorage)
    }
  }
}
