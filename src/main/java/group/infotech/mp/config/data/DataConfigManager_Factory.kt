/*
 * Supplies DataConfigManager instances to Dagger: create wraps the two providers, and get resolves
 * both and passes them to newInstance, which calls the constructor directly.
 */
package group.infotech.mp.config.data

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.jsonparser.JsonParserManager

class DataConfigManager_Factory(
  private val configStorage: Provider<ConfigStorage>,
  private val parserManager: Provider<JsonParserManager>,
) : Factory<DataConfigManager> {
  /**
   * Both providers are resolved on every call, storage first, so each get returns a new manager.
   */
  override fun get(): DataConfigManager = newInstance(configStorage.get(), parserManager.get())

  companion object {
    @JvmStatic
    fun create(configStorage: Provider<ConfigStorage>,
        parserManager: Provider<JsonParserManager>): DataConfigManager_Factory =
        DataConfigManager_Factory(configStorage, parserManager)

    @JvmStatic
    fun newInstance(configStorage: ConfigStorage, parserManager: JsonParserManager):
        DataConfigManager = DataConfigManager(configStorage, parserManager)
  }
}
