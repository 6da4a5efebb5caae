/*
 * Builds FunctionsImpl objects for Dagger. It keeps one provider for each constructor dependency
 * and asks all three providers every time get is called. create only stores the providers.
 * newInstance takes dependencies that are already resolved, so a caller that holds them can build
 * the object without providers.
 */
package group.infotech.mp.config.screen

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.function.creation.FunctionCreator
import group.infotech.mp.config.screen.function.ScreenFunctionExecutor
import group.infotech.mp.ui.UiErrorReporter

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
internal class FunctionsImpl_Factory private constructor(
  private val executor: Provider<ScreenFunctionExecutor>,
  private val functionCreator: Provider<FunctionCreator>,
  private val uiErrorReporter: Provider<UiErrorReporter>,
) : Factory<FunctionsImpl> {

  override fun `get`(): FunctionsImpl {
    // Each call makes a new FunctionsImpl. Whether its dependencies are shared between calls
    // depends on how the providers are scoped.
    return newInstance(executor.get(), functionCreator.get(), uiErrorReporter.get())
  }

  companion object {
    @JvmStatic
    fun create(
      executor: Provider<ScreenFunctionExecutor>,
      functionCreator: Provider<FunctionCreator>,
      uiErrorReporter: Provider<UiErrorReporter>,
    ): FunctionsImpl_Factory {
      return FunctionsImpl_Factory(executor, functionCreator, uiErrorReporter)
    }

    fun newInstance(
      executor: ScreenFunctionExecutor,
      functionCreator: FunctionCreator,
      uiErrorReporter: UiErrorReporter,
    ): FunctionsImpl {
      return FunctionsImpl(executor, functionCreator, uiErrorReporter)
    }
  }
}
