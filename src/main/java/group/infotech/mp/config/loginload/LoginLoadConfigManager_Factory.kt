package group.infotech.mp.config.loginload

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.config.dictionary.Dictionary
import group.infotech.mp.config.loginload.resourcesservice.ResourcesServiceApiFactory
import group.infotech.mp.config.table.TableRowRepository
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.requestcontainer.RequestContainerManagerImpl
import group.infotech.mp.stand.StandBaseUrlManager
import group.infotech.mp.user.UserManager

public class LoginLoadConfigManager_Factory(
  private val requestContainerManager: Provider<RequestContainerManagerImpl>,
  private val textDictionary: Provider<Dictionary>,
  private val standBaseUrlManager: Provider<StandBaseUrlManager>,
  private val userManager: Provider<UserManager>,
  private val resourcesServiceApiFactory: Provider<ResourcesServiceApiFactory>,
  private val tableRowRepository: Provider<TableRowRepository>,
  private val keyValueStorage: Provider<KeyValueStorage>,
  private val configStorage: Provider<ConfigStorage>,
) : Factory<LoginLoadConfigManager> {
  public override fun `get`(): LoginLoadConfigManager = newInstance(requestContainerManager.get(),
      textDictionary.get(), standBaseUrlManager.get(), userManager.get(),
      resourcesServiceApiFactory.get(), tableRowRepository.get(), keyValueStorage.get(),
      configStorage.get())

  public companion object {
    @JvmStatic
    public fun create(
      requestContainerManager: Provider<RequestContainerManagerImpl>,
      textDictionary: Provider<Dictionary>,
      standBaseUrlManager: Provider<StandBaseUrlManager>,
      userManager: Provider<UserManager>,
      resourcesServiceApiFactory: Provider<ResourcesServiceApiFactory>,
      tableRowRepository: Provider<TableRowRepository>,
      keyValueStorage: Provider<KeyValueStorage>,
      configStorage: Provider<ConfigStorage>,
    ): LoginLoadConfigManager_Factory = LoginLoadConfigManager_Factory(requestContainerManager,
        textDictionary, standBaseUrlManager, userManager, resourcesServiceApiFactory,
        tableRowRepository, keyValueStorage, configStorage)

    public fun newInstance(
      requestContainerManager: RequestContainerManagerImpl,
      textDictionary: Dictionary,
      standBaseUrlManager: StandBaseUrlManager,
      userManager: UserManager,
      resourcesServiceApiFactory: ResourcesServiceApiFactory,
      tableRowRepository: TableRowRepository,
      keyValueStorage: KeyValueStorage,
      configStorage: ConfigStorage,
    ): LoginLoadConfigManager = LoginLoadConfigManager(requestContainerManager, textDictionary,
        standBaseUrlManager, userManager, resourcesServiceApiFactory, tableRowRepository,
        keyValueStorage, configStorage)
  }
}
