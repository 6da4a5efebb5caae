/*
 * Dagger factory that builds CaseFunctionImpl from providers of the function executor and
 * FunctionImplContext. get resolves both and passes them to newInstance, which calls the
 * constructor in the same argument order.
 */
package group.infotech.mp.functions.controlflow

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionFunctionExecutor

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
)
public class CaseFunctionImpl_Factory private constructor(
  private val functionExecutor: Provider<FunctionExecutionFunctionExecutor>,
  private val context: Provider<FunctionImplContext>,
) : Factory<CaseFunctionImpl> {
  /**
   * Resolves the executor before the context, and returns a new CaseFunctionImpl on every call.
   */
  override fun `get`(): CaseFunctionImpl = newInstance(functionExecutor.get(), context.get())

  public companion object {
    @JvmStatic
    public fun create(functionExecutor: Provider<FunctionExecutionFunctionExecutor>,
        context: Provider<FunctionImplContext>): CaseFunctionImpl_Factory =
        CaseFunctionImpl_Factory(functionExecutor, context)

    // Builds the implementation directly from ready dependencies, without providers.
    public fun newInstance(functionExecutor: FunctionExecutionFunctionExecutor,
        context: FunctionImplContext): CaseFunctionImpl = CaseFunctionImpl(functionExecutor, context)
  }
}
