/*
 * Supplies InitConstants to dependency injection. create only keeps the two providers, and nothing
 * is resolved until get. get then reads the ConfigStorage and the manager and passes both to
 * newInstance. Callers that hold both objects can call newInstance directly and skip the
 * providers.
 */
package group.infotech.mp.config.globalcontext

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.configs.ConfigStorage

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
public class GlobalContextConfigManager_InitConstants_Factory(
  private val configStorage: Provider<ConfigStorage>,
  private val c: Provider<GlobalContextConfigManager>
) : Factory<GlobalContextConfigManager.InitConstants> {
  override fun `get`(): GlobalContextConfigManager.InitConstants = newInstance(configStorage.get(),
      c.get())

  public companion object {
    @JvmStatic
    public fun create(configStorage: Provider<ConfigStorage>,
        c: Provider<GlobalContextConfigManager>):
        GlobalContextConfigManager_InitConstants_Factory =
        GlobalContextConfigManager_InitConstants_Factory(configStorage, c)

    public fun newInstance(storage: ConfigStorage, c: GlobalContextConfigManager):
        GlobalContextConfigManager.InitConstants = GlobalContextConfigManager.InitConstants(storage,
        c)
  }
}
