/*
 * Lets Dagger build DialogScreenFunctionImpl. create wraps the two providers, and each get takes
 * one value from each provider and passes them to newInstance, which calls the constructor, so
 * every get returns a new instance.
 */
package group.infotech.mp.functions.navigation

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.screen.router.ScreenRouter

class DialogScreenFunctionImpl_Factory private constructor(
    private val router: Provider<ScreenRouter>,
    private val contextProvider: Provider<FunctionImplContext>
) : Factory<DialogScreenFunctionImpl> {

  override fun get(): DialogScreenFunctionImpl {
    return newInstance(router.get(), contextProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(router: Provider<ScreenRouter>,
        contextProvider: Provider<FunctionImplContext>): DialogScreenFunctionImpl_Factory {
      // The constructor is private, so create is the only way to obtain this factory.
      return DialogScreenFunctionImpl_Factory(router, contextProvider)
    }

    fun newInstance(router: ScreenRouter,
        context: FunctionImplContext): DialogScreenFunctionImpl {
      return DialogScreenFunctionImpl(router, context)
    }
  }
}
