/*
 * Supplies MultipleFunctionsFunctionImpl to Dagger. At get() time it resolves a
 * FunctionExecutionFunctionExecutor provider and a FunctionImplContext provider, then passes both,
 * in that order, to the constructor through newInstance.
 */
package group.infotech.mp.config.function.execution

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext

class MultipleFunctionsFunctionImpl_Factory(
  private val functionExecutor: Provider<FunctionExecutionFunctionExecutor>,
  private val c: Provider<FunctionImplContext>,
) : Factory<MultipleFunctionsFunctionImpl> {
  /**
   * Nothing is cached here, so each call builds a fresh instance from freshly resolved providers.
   */
  override fun get(): MultipleFunctionsFunctionImpl {
    return newInstance(
      functionExecutor.get(),
      c.get(),
    )
  }

  companion object {
    @JvmStatic
    fun create(
      functionExecutor: Provider<FunctionExecutionFunctionExecutor>,
      c: Provider<FunctionImplContext>,
    ): MultipleFunctionsFunctionImpl_Factory =
        MultipleFunctionsFunctionImpl_Factory(functionExecutor, c)

    fun newInstance(functionExecutor: FunctionExecutionFunctionExecutor,
        c: FunctionImplContext): MultipleFunctionsFunctionImpl =
        MultipleFunctionsFunctionImpl(functionExecutor, c)
  }
}
