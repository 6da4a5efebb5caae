/*
 * Builds SelectDateTimeFunctionImpl for Dagger from three providers. create stores the providers,
 * get asks each provider for a value on every call and hands them to newInstance, and newInstance
 * calls the constructor directly. Whether repeated get calls share the same Activity or context
 * objects depends only on what the providers return.
 */
package group.infotech.mp.functions.datetime

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger

class SelectDateTimeFunctionImpl_Factory(
  private val act: Provider<Activity>,
  private val functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
  private val contextProvider: Provider<FunctionImplContext>,
) : Factory<SelectDateTimeFunctionImpl> {
  /**
   * The providers are queried again on each call, in constructor order.
   */
  override fun get(): SelectDateTimeFunctionImpl =
      newInstance(act.get(), functionExecutionContextChanger.get(), contextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      act: Provider<Activity>,
      functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
      contextProvider: Provider<FunctionImplContext>,
    ): SelectDateTimeFunctionImpl_Factory = SelectDateTimeFunctionImpl_Factory(act,
        functionExecutionContextChanger, contextProvider)

    // Callable without any providers when the dependencies are already at hand.
    public fun newInstance(
      act: Activity,
      functionExecutionContextChanger: FunctionExecutionContextChanger,
      context: FunctionImplContext,
    ): SelectDateTimeFunctionImpl = SelectDateTimeFunctionImpl(act, functionExecutionContextChanger,
        context)
  }
}
