/*
 * Supplies RequestCancelFunctionImpl instances from three providers: an Android Context, a
 * RequestEntitySyncManager and a FunctionImplContext. On every call, get reads all three providers
 * and builds a new instance through newInstance.
 */
package group.infotech.mp.functions.request

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.ScopeMetadata
import group.infotech.mp.config.function.FunctionImplContext

@ScopeMetadata
class RequestCancelFunctionImpl_Factory(
  private val ctx: Provider<Context>,
  private val syncRequestManager: Provider<RequestEntitySyncManager>,
  private val contextProvider: Provider<FunctionImplContext>
) : Factory<RequestCancelFunctionImpl> {
  override fun get(): RequestCancelFunctionImpl = newInstance(ctx.get(), syncRequestManager.get(),
      contextProvider.get())

  companion object {
    @JvmStatic
    fun create(
      ctx: Provider<Context>,
      syncRequestManager: Provider<RequestEntitySyncManager>,
      contextProvider: Provider<FunctionImplContext>
    ): RequestCancelFunctionImpl_Factory = RequestCancelFunctionImpl_Factory(ctx, syncRequestManager,
        contextProvider)

    // This method takes two kinds of context: the first parameter is the Android Context and the
    // third is the FunctionImplContext, so the argument order must stay as written.
    fun newInstance(
      context: Context,
      syncRequestManager: RequestEntitySyncManager,
      functionImplContext: FunctionImplContext
    ): RequestCancelFunctionImpl = RequestCancelFunctionImpl(context, syncRequestManager,
        functionImplContext)
  }
}
