package group.infotech.mp.functions.state

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import javax.`annotation`.processing.Generated

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev"
)
@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"]
)
public class WithStateFunctionImpl_Factory(
  private val functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
  private val context: Provider<FunctionImplContext>
) : Factory<WithStateFunctionImpl> {
  public override fun `get`(): WithStateFunctionImpl = newInstance(functionExecutionContextChanger.`get`(),
      context.`get`())

  public companion object {
    @JvmStatic
    public fun create(functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
        context: Provider<FunctionImplContext>): WithStateFunctionImpl_Factory =
        WithStateFunctionImpl_Factory(functionExecutionContextChanger, context)

    public fun newInstance(functionExecutionContextChanger: FunctionExecutionContextChanger,
        context: FunctionImplContext): WithStateFunctionImpl = WithStateFunctionImpl(functionExecutionContextChanger,
        context)
  }
}
