/*
 * Builds EachFunctionImpl instances for Dagger: the factory holds providers for the function
 * executor and the implementation context, and each get() asks both providers for a value and
 * hands them to newInstance, which calls the constructor.
 */
package group.infotech.mp.functions.controlflow

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionFunctionExecutor

public class EachFunctionImpl_Factory(
  private val functionExecutor: Provider<FunctionExecutionFunctionExecutor>,
  private val contextProvider: Provider<FunctionImplContext>,
) : Factory<EachFunctionImpl> {
  /**
   * Both providers are queried on every call, so whether instances share an executor or context
   * depends on how those providers are scoped.
   */
  override fun `get`(): EachFunctionImpl = newInstance(functionExecutor.`get`(),
      contextProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(functionExecutor: Provider<FunctionExecutionFunctionExecutor>,
        contextProvider: Provider<FunctionImplContext>): EachFunctionImpl_Factory =
        EachFunctionImpl_Factory(functionExecutor, contextProvider)

    // Lets callers that already hold both dependencies construct the implementation without going
    // through providers.
    @JvmStatic
    public fun newInstance(functionExecutor: FunctionExecutionFunctionExecutor,
        context: FunctionImplContext): EachFunctionImpl = EachFunctionImpl(functionExecutor, context)
  }
}
