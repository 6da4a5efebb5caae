/*
 * Creates a SimpleNetworkMonitor from a context provider, reading the provider on each get call,
 * so every call builds a new monitor with its own callbacks.
 */
package group.infotech.android.network

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider

public class SimpleNetworkMonitor_Factory(
  private val ctx: Provider<Context>,
) : Factory<SimpleNetworkMonitor> {
  public override fun `get`(): SimpleNetworkMonitor = newInstance(ctx.get())

  public companion object {
    @JvmStatic
    public fun create(ctx: Provider<Context>): SimpleNetworkMonitor_Factory =
        SimpleNetworkMonitor_Factory(ctx)

    public fun newInstance(context: Context): SimpleNetworkMonitor = SimpleNetworkMonitor(context)
  }
}
