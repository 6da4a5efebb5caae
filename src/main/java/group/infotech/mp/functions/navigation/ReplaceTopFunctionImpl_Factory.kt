/*
 * Supplies ReplaceTopFunctionImpl instances to Dagger. On every call, get pulls a ScreenRouter and
 * a FunctionImplContext from their providers and builds a new instance through newInstance, while
 * create only wraps the two providers.
 */
package group.infotech.mp.functions.navigation

import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.ScopeMetadata
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.screen.router.ScreenRouter

@ScopeMetadata
class ReplaceTopFunctionImpl_Factory(
  private val router: Provider<ScreenRouter>,
  private val contextProvider: Provider<FunctionImplContext>
) : Factory<ReplaceTopFunctionImpl> {
  override fun get(): ReplaceTopFunctionImpl = newInstance(router.get(), contextProvider.get())

  companion object {
    @JvmStatic
    fun create(router: Provider<ScreenRouter>, contextProvider: Provider<FunctionImplContext>):
        ReplaceTopFunctionImpl_Factory = ReplaceTopFunctionImpl_Factory(router, contextProvider)

    // Builds the instance directly, without providers, and keeps the argument order of router
    // first and then context.
    fun newInstance(router: ScreenRouter, context: FunctionImplContext):
        ReplaceTopFunctionImpl = ReplaceTopFunctionImpl(router, context)
  }
}
