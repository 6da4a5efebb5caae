/*
 * Builds RequestFunctionImpl objects. create stores providers for the context, the
 * RequestEntitySyncManager and the FunctionImplContext. Each get call resolves all three and
 * passes them by position to newInstance, which calls the constructor.
 */
package group.infotech.mp.functions.request

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext

public class RequestFunctionImpl_Factory private constructor(
  private val ctx: Provider<Context>,
  private val syncRequestManager: Provider<RequestEntitySyncManager>,
  private val c: Provider<FunctionImplContext>,
) : Factory<RequestFunctionImpl> {
  /**
   * Resolves the providers in constructor parameter order, ctx then syncRequestManager then c, and
   * returns a new instance on every call.
   */
  public override fun `get`(): RequestFunctionImpl = newInstance(ctx.get(), syncRequestManager.get(),
      c.get())

  public companion object {
    @JvmStatic
    public fun create(
      ctx: Provider<Context>,
      syncRequestManager: Provider<RequestEntitySyncManager>,
      c: Provider<FunctionImplContext>,
    ): RequestFunctionImpl_Factory = RequestFunctionImpl_Factory(ctx, syncRequestManager,
        c)

    // Accepts values that are already resolved, so the function can be built without any provider.
    public fun newInstance(
      ctx: Context,
      syncRequestManager: RequestEntitySyncManager,
      c: FunctionImplContext,
    ): RequestFunctionImpl = RequestFunctionImpl(ctx, syncRequestManager, c)
  }
}
