/*
 * Builds IfFunctionImpl instances for Dagger: get() asks the executor and context providers for a
 * value on every call and passes both to newInstance, which calls the constructor. The static
 * create and newInstance let callers build either the factory from providers or the implementation
 * from ready dependencies.
 */
package group.infotech.mp.functions.controlflow

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionFunctionExecutor

public class IfFunctionImpl_Factory(
  private val functionExecutor: Provider<FunctionExecutionFunctionExecutor>,
  private val contextProvider: Provider<FunctionImplContext>,
) : Factory<IfFunctionImpl> {
  override fun `get`(): IfFunctionImpl = newInstance(functionExecutor.`get`(), contextProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(functionExecutor: Provider<FunctionExecutionFunctionExecutor>,
        contextProvider: Provider<FunctionImplContext>): IfFunctionImpl_Factory =
        IfFunctionImpl_Factory(functionExecutor, contextProvider)

    @JvmStatic
    public fun newInstance(functionExecutor: FunctionExecutionFunctionExecutor,
        context: FunctionImplContext): IfFunctionImpl = IfFunctionImpl(functionExecutor, context)
  }
}
