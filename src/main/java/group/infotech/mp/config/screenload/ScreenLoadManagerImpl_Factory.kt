/*
 * Dagger factory that builds ScreenLoadManagerImpl from five providers. Each get() call resolves
 * the Moshi, context, request-container and config-storage providers at once and passes them, with
 * a lazily wrapped router, to newInstance, which constructs a fresh ScreenLoadManagerImpl. create
 * only stores the providers in a factory and resolves none of them.
 */
package group.infotech.mp.config.screenload

import com.squareup.moshi.Moshi

import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.context.MpContext
import group.infotech.mp.requestcontainer.RequestContainerManager
import group.infotech.mp.screen.router.ScreenRouter

internal class ScreenLoadManagerImpl_Factory(
  private val _router: Provider<ScreenRouter>,
  private val moshi: Provider<Moshi>,
  private val globalContext: Provider<MpContext>,
  private val requestContainerManager: Provider<RequestContainerManager>,
  private val configStorage: Provider<ConfigStorage>,
) : Factory<ScreenLoadManagerImpl> {
  /**
   * The router provider is wrapped by DoubleCheck.lazy, so it is not called until the manager
   * first asks for the router, and that result is then cached for this manager.
   */
  override fun `get`(): ScreenLoadManagerImpl = newInstance(
      DoubleCheck.lazy(_router),
      moshi.get(),
      globalContext.get(),
      requestContainerManager.get(),
      configStorage.get(),
  )

  public companion object {
    @JvmStatic
    public fun create(
      `_router`: Provider<ScreenRouter>,
      moshi: Provider<Moshi>,
      globalContext: Provider<MpContext>,
      requestContainerManager: Provider<RequestContainerManager>,
      configStorage: Provider<ConfigStorage>,
    ): ScreenLoadManagerImpl_Factory = ScreenLoadManagerImpl_Factory(
        `_router`,
        moshi,
        globalContext,
        requestContainerManager,
        configStorage,
    )

    // Takes values that are already resolved, so a manager can be built without any providers;
    // get() goes through here as well.
    @JvmStatic
    public fun newInstance(
      `_router`: Lazy<ScreenRouter>,
      moshi: Moshi,
      globalContext: MpContext,
      requestContainerManager: RequestContainerManager,
      configStorage: ConfigStorage,
    ): ScreenLoadManagerImpl = ScreenLoadManagerImpl(
        `_router`,
        moshi,
        globalContext,
        requestContainerManager,
        configStorage,
    )
  }
}
