package group.infotech.mp.functions.state

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import group.infotech.android.kv.KeyValueStorage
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
public class WithKvFunctionImpl_Factory(
  private val kv: Provider<KeyValueStorage>,
  private val functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
  private val context: Provider<FunctionImplContext>
) : Factory<WithKvFunctionImpl> {
  public override fun `get`(): WithKvFunctionImpl = newInstance(kv.`get`(),
      functionExecutionContextChanger.`get`(), context.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      kv: Provider<KeyValueStorage>,
      functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
      context: Provider<FunctionImplContext>
    ): WithKvFunctionImpl_Factory = WithKvFunctionImpl_Factory(kv, functionExecutionContextChanger,
        context)

    public fun newInstance(
      kv: KeyValueStorage,
      functionExecutionContextChanger: FunctionExecutionContextChanger,
      context: FunctionImplContext
    ): WithKvFunctionImpl = WithKvFunctionImpl(kv, functionExecutionContextChanger, context)
  }
}
