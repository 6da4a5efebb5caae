/*
 * Dagger factory that builds ReferenceTrackedObjectManager from six providers. Five of them are
 * resolved on each get call, while referenceApiFactory is passed through as a Provider, so the
 * manager gets a handle it can resolve later instead of a ready instance.
 */
package group.infotech.mp.config.reference.tracked

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.config.reference.ReferenceApiFactory
import group.infotech.mp.config.service.ServiceConfigManager
import group.infotech.mp.config.table.TableRowRepository
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.jsonparser.JsonParserManager

class ReferenceTrackedObjectManager_Factory constructor(private val referenceApiFactory: Provider<ReferenceApiFactory>, private val serviceConfigManager: Provider<ServiceConfigManager>, private val rowRepository: Provider<TableRowRepository>, private val jsonParserManager: Provider<JsonParserManager>, private val configStorage: Provider<ConfigStorage>, private val keyValueStorage: Provider<KeyValueStorage>) : Factory<ReferenceTrackedObjectManager> {
  /**
   * No get() is called on referenceApiFactory here, because newInstance takes it as a Provider,
   * matching the manager constructor.
   */
  override fun `get`(): ReferenceTrackedObjectManager = newInstance(referenceApiFactory,
      serviceConfigManager.get(), rowRepository.get(), jsonParserManager.get(), configStorage.get(),
      keyValueStorage.get())

  companion object {
    // create only stores the six providers and resolves none of them; resolution happens in get.
    @JvmStatic
    fun create(
      referenceApiFactory: Provider<ReferenceApiFactory>,
      serviceConfigManager: Provider<ServiceConfigManager>,
      rowRepository: Provider<TableRowRepository>,
      jsonParserManager: Provider<JsonParserManager>,
      configStorage: Provider<ConfigStorage>,
      keyValueStorage: Provider<KeyValueStorage>,
    ): ReferenceTrackedObjectManager_Factory = ReferenceTrackedObjectManager_Factory(referenceApiFactory,
        serviceConfigManager, rowRepository, jsonParserManager, configStorage, keyValueStorage)

    // Lets callers that already hold the dependencies build the manager directly; only the first
    // parameter stays a Provider.
    fun newInstance(
      referenceApiFactory: Provider<ReferenceApiFactory>,
      serviceConfigManager: ServiceConfigManager,
      rowRepository: TableRowRepository,
      jsonParserManager: JsonParserManager,
      configStorage: ConfigStorage,
      keyValueStorage: KeyValueStorage,
    ): ReferenceTrackedObjectManager = ReferenceTrackedObjectManager(referenceApiFactory,
        serviceConfigManager, rowRepository, jsonParserManager, configStorage, keyValueStorage)
  }
}
