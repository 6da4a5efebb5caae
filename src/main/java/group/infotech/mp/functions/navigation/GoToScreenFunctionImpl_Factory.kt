/*
 * Lets Dagger build GoToScreenFunctionImpl. create stores providers for the state-change debugger,
 * the screen router and the FunctionImplContext, and get reads one value from each per call and
 * passes them to newInstance, which calls the constructor.
 */
package group.infotech.mp.functions.navigation

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.screen.router.ScreenRouter

class GoToScreenFunctionImpl_Factory private constructor(
    private val dbStateChangeDebugger: Provider<DbStateChangeDebugger>,
    private val screenContainerRouter: Provider<ScreenRouter>,
    private val contextProvider: Provider<FunctionImplContext>
) : Factory<GoToScreenFunctionImpl> {

  override fun get(): GoToScreenFunctionImpl {
    // Every get yields a new function object, though the providers decide whether the debugger and
    // router are shared.
    return newInstance(dbStateChangeDebugger.get(), screenContainerRouter.get(), contextProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        dbStateChangeDebugger: Provider<DbStateChangeDebugger>,
        screenContainerRouter: Provider<ScreenRouter>,
        contextProvider: Provider<FunctionImplContext>): GoToScreenFunctionImpl_Factory {
      // The constructor is private, so create is the only entry point for building this factory.
      return GoToScreenFunctionImpl_Factory(dbStateChangeDebugger, screenContainerRouter, contextProvider)
    }

    fun newInstance(dbStateChangeDebugger: DbStateChangeDebugger,
        screenContainerRouter: ScreenRouter, context: FunctionImplContext): GoToScreenFunctionImpl {
      return GoToScreenFunctionImpl(dbStateChangeDebugger, screenContainerRouter, context)
    }
  }
}
