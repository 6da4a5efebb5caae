/*
 * Dagger factory producing AssertFunctionImpl from a FunctionImplContext provider. get resolves
 * the context and forwards it to newInstance, which invokes the constructor.
 */
package group.infotech.mp.functions.controlflow

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
)
public class AssertFunctionImpl_Factory private constructor(
  private val context: Provider<FunctionImplContext>,
) : Factory<AssertFunctionImpl> {
  /**
   * Builds a separate AssertFunctionImpl on every call.
   */
  override fun `get`(): AssertFunctionImpl = newInstance(context.get())

  public companion object {
    @JvmStatic
    public fun create(context: Provider<FunctionImplContext>): AssertFunctionImpl_Factory =
        AssertFunctionImpl_Factory(context)

    public fun newInstance(context: FunctionImplContext): AssertFunctionImpl =
        AssertFunctionImpl(context)
  }
}
