/*
 * Supplies QuerySystemServiceWrapper instances to Dagger. get() reads the user manager, the
 * component factory set and the config storage from their providers, then passes them to
 * newInstance, which calls the constructor.
 */
package group.infotech.mp.config.query

import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.user.UserManager

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
class QuerySystemServiceWrapper_Factory(
  private val userManager: Provider<UserManager>,
  private val externalQueryComponentsFactories: Provider<@JvmSuppressWildcards
      Set<QueryComponent.Factory>>,
  private val configStorage: Provider<ConfigStorage>,
) : Factory<QuerySystemServiceWrapper> {
  /**
   * Builds a new wrapper on every call and keeps no instance itself. The singleton scope named on
   * the class is applied by whatever holds this factory.
   */
  override fun `get`(): QuerySystemServiceWrapper =
      newInstance(userManager.get(),
      externalQueryComponentsFactories.get(),
      configStorage.get())

  public companion object {
    // Only stores the providers. Nothing is resolved until get() is called.
    @JvmStatic
    public fun create(
      userManager: Provider<UserManager>,
      externalQueryComponentsFactories: Provider<@JvmSuppressWildcards
          Set<QueryComponent.Factory>>,
      configStorage: Provider<ConfigStorage>,
    ): QuerySystemServiceWrapper_Factory =
        QuerySystemServiceWrapper_Factory(userManager, externalQueryComponentsFactories,
            configStorage)

    // Takes resolved dependencies, so it can build a wrapper without going through providers.
    public fun newInstance(
      userManager: UserManager,
      externalQueryComponentsFactories: Set<QueryComponent.Factory>,
      configStorage: ConfigStorage,
    ): QuerySystemServiceWrapper = QuerySystemServiceWrapper(userManager,
        externalQueryComponentsFactories, configStorage)
  }
}
