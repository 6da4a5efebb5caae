/*
 * Dagger factory that builds DrawerConfigManager from six providers. The providers are stored
 * unresolved. Each get call reads every provider at that moment and passes the results to
 * newInstance. As a result, every get returns a new manager instance and never caches one.
 */
package group.infotech.mp.config.drawer

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.icon.IconManager
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.config.query.QueryUpdatesFactory
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.context.MpContext

import kotlinx.coroutines.CoroutineDispatcher

class DrawerConfigManager_Factory(
  private val configStorage: Provider<ConfigStorage>,
  private val background: Provider<CoroutineDispatcher>,
  private val globalContext: Provider<MpContext>,
  private val iconManager: Provider<IconManager>,
  private val queryUpdatesFactory: Provider<QueryUpdatesFactory>,
  private val queryManager: Provider<QueryManager>,
) : Factory<DrawerConfigManager> {
  /**
   * Provider values are fetched in constructor order, so each get may see different dependency
   * instances if the providers return new ones.
   */
  public override fun `get`(): DrawerConfigManager = newInstance(configStorage.get(),
      background.get(), globalContext.get(), iconManager.get(), queryUpdatesFactory.get(),
      queryManager.get())

  public companion object {
    // Static entry point that wraps the six providers in a factory without resolving any of them.
    @JvmStatic
    public fun create(
      configStorage: Provider<ConfigStorage>,
      background: Provider<CoroutineDispatcher>,
      globalContext: Provider<MpContext>,
      iconManager: Provider<IconManager>,
      queryUpdatesFactory: Provider<QueryUpdatesFactory>,
      queryManager: Provider<QueryManager>,
    ): DrawerConfigManager_Factory = DrawerConfigManager_Factory(configStorage, background,
        globalContext, iconManager, queryUpdatesFactory, queryManager)

    // Direct construction path that takes already-resolved dependencies and needs no providers.
    public fun newInstance(
      configStorage: ConfigStorage,
      background: CoroutineDispatcher,
      globalContext: MpContext,
      iconManager: IconManager,
      queryUpdatesFactory: QueryUpdatesFactory,
      queryManager: QueryManager,
    ): DrawerConfigManager = DrawerConfigManager(configStorage, background, globalContext,
        iconManager, queryUpdatesFactory, queryManager)
  }
}
