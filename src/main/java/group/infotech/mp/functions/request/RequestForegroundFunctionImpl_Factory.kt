/*
 * Builds RequestForegroundFunctionImpl objects through Dagger's Factory interface. create stores
 * six providers. Each get call takes one value from every provider and passes them to newInstance,
 * which calls the constructor. The values are passed by position, so the order used in get, create
 * and newInstance must match the constructor's parameter order.
 */
package group.infotech.mp.functions.request

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.android.network.NetworkMonitor
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.requestcontainer.RequestContainerManager

public class RequestForegroundFunctionImpl_Factory private constructor(
  private val exceptionTextResolver: Provider<(Throwable) -> String>,
  private val ctx: Provider<Context>,
  private val activityBackgroundManager: Provider<ActivityBackgroundManager>,
  private val requestContainerManager: Provider<RequestContainerManager>,
  private val networkMonitor: Provider<NetworkMonitor>,
  private val c: Provider<FunctionImplContext>,
) : Factory<RequestForegroundFunctionImpl> {
  /**
   * Every call asks each provider for a value in field order and builds a new object. Whether two
   * instances share dependencies depends only on what the providers return.
   */
  public override fun `get`(): RequestForegroundFunctionImpl = newInstance(
      exceptionTextResolver.get(),
      ctx.get(),
      activityBackgroundManager.get(),
      requestContainerManager.get(),
      networkMonitor.get(),
      c.get()
  )

  public companion object {
    // The constructor is private, so this is the only way to obtain the factory. It only stores
    // the providers and resolves nothing until get runs.
    @JvmStatic
    public fun create(
      exceptionTextResolver: Provider<(Throwable) -> String>,
      ctx: Provider<Context>,
      activityBackgroundManager: Provider<ActivityBackgroundManager>,
      requestContainerManager: Provider<RequestContainerManager>,
      networkMonitor: Provider<NetworkMonitor>,
      c: Provider<FunctionImplContext>,
    ): RequestForegroundFunctionImpl_Factory = RequestForegroundFunctionImpl_Factory(
        exceptionTextResolver, ctx, activityBackgroundManager, requestContainerManager,
        networkMonitor, c)

    // Takes values that are already resolved, so the function can be built without providers. get
    // goes through it, so both paths construct the object the same way.
    public fun newInstance(
      exceptionTextResolver: (Throwable) -> String,
      ctx: Context,
      activityBackgroundManager: ActivityBackgroundManager,
      requestContainerManager: RequestContainerManager,
      networkMonitor: NetworkMonitor,
      c: FunctionImplContext,
    ): RequestForegroundFunctionImpl = RequestForegroundFunctionImpl(exceptionTextResolver, ctx,
        activityBackgroundManager, requestContainerManager, networkMonitor, c)
  }
}
