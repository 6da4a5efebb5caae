/*
 * Lets Dagger build GoBackFunctionImpl from five providers: the activity, the current screen, the
 * screen repository, the state-repository factory and the FunctionImplContext. create stores the
 * providers, and get reads each one once per call in that same order and passes the values to
 * newInstance, which calls the constructor directly.
 */
package group.infotech.mp.functions.navigation

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.screen.Screen
import group.infotech.mp.screen.ScreenRepository
import group.infotech.mp.screen.ScreenStateRepository

class GoBackFunctionImpl_Factory private constructor(
    private val act: Provider<Activity>,
    private val screen: Provider<Screen>,
    private val screenRepository: Provider<ScreenRepository>,
    private val screenStateRepositoryFactory: Provider<ScreenStateRepository.Factory>,
    private val contextProvider: Provider<FunctionImplContext>
) : Factory<GoBackFunctionImpl> {

  /**
   * Each call builds a new GoBackFunctionImpl; whether the dependencies themselves are shared
   * depends on the providers.
   */
  override fun get(): GoBackFunctionImpl {
    return newInstance(act.get(), screen.get(), screenRepository.get(), screenStateRepositoryFactory.get(), contextProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(act: Provider<Activity>,
        screen: Provider<Screen>, screenRepository: Provider<ScreenRepository>,
        screenStateRepositoryFactory: Provider<ScreenStateRepository.Factory>,
        contextProvider: Provider<FunctionImplContext>): GoBackFunctionImpl_Factory {
      return GoBackFunctionImpl_Factory(act, screen, screenRepository, screenStateRepositoryFactory, contextProvider)
    }

    /**
     * newInstance takes already resolved values, so it can build the function without any
     * providers.
     */
    fun newInstance(act: Activity, screen: Screen, screenRepository: ScreenRepository,
        screenStateRepositoryFactory: ScreenStateRepository.Factory, context: FunctionImplContext): GoBackFunctionImpl {
      return GoBackFunctionImpl(act, screen, screenRepository, screenStateRepositoryFactory, context)
    }
  }
}
