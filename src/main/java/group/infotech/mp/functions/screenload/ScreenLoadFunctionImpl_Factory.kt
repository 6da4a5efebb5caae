/*
 * Builds ScreenLoadFunctionImpl objects from a ScreenLoadManager provider and a
 * FunctionImplContext provider. create stores both providers, and each get call resolves them and
 * hands them to newInstance, which calls the constructor.
 */
package group.infotech.mp.functions.screenload

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.screenload.ScreenLoadManager

public class ScreenLoadFunctionImpl_Factory private constructor(
  private val screenLoadManager: Provider<ScreenLoadManager>,
  private val c: Provider<FunctionImplContext>,
) : Factory<ScreenLoadFunctionImpl> {
  /**
   * Resolves screenLoadManager before c to match newInstance's (manager, context) order. A new
   * instance is returned on every call.
   */
  public override fun `get`(): ScreenLoadFunctionImpl = newInstance(screenLoadManager.get(),
      c.get())

  public companion object {
    @JvmStatic
    public fun create(
      screenLoadManager: Provider<ScreenLoadManager>,
      c: Provider<FunctionImplContext>,
    ): ScreenLoadFunctionImpl_Factory = ScreenLoadFunctionImpl_Factory(screenLoadManager,
        c)

    // The parameters are named manager and context here, but they map by position to
    // screenLoadManager and c.
    public fun newInstance(manager: ScreenLoadManager, context: FunctionImplContext):
        ScreenLoadFunctionImpl = ScreenLoadFunctionImpl(manager, context)
  }
}
