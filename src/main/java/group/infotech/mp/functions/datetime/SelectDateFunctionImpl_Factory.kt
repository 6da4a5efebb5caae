/*
 * Builds SelectDateFunctionImpl for Dagger from three providers. create stores the providers, get
 * asks each provider for a value on every call and hands them to newInstance, and newInstance
 * calls the constructor directly. Whether repeated get calls share the same Activity or context
 * objects depends only on what the providers return.
 */
package group.infotech.mp.functions.datetime

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger

class SelectDateFunctionImpl_Factory(
  private val act: Provider<Activity>,
  private val functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
  private val contextProvider: Provider<FunctionImplContext>,
) : Factory<SelectDateFunctionImpl> {
  /**
   * The providers are queried again on each call, in constructor order.
   */
  override fun get(): SelectDateFunctionImpl =
      newInstance(act.get(), functionExecutionContextChanger.get(), contextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      act: Provider<Activity>,
      functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
      contextProvider: Provider<FunctionImplContext>,
    ): SelectDateFunctionImpl_Factory = SelectDateFunctionImpl_Factory(act, functionExecutionContextChanger, contextProvider)

    // Callable without any providers when the dependencies are already at hand.
    public fun newInstance(
      act: Activity,
      functionExecutionContextChanger: FunctionExecutionContextChanger,
      context: FunctionImplContext,
    ): SelectDateFunctionImpl = SelectDateFunctionImpl(act, functionExecutionContextChanger, context)
  }
}
