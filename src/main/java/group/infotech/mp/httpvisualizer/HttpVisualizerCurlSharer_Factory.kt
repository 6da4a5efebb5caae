/*
 * Builds HttpVisualizerCurlSharer from a Provider<Context>. get() resolves the Context on every
 * call, so each call returns a new sharer.
 */
package group.infotech.mp.httpvisualizer

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider

public class HttpVisualizerCurlSharer_Factory(
  private val ctx: Provider<Context>,
) : Factory<HttpVisualizerCurlSharer> {
  public override fun `get`(): HttpVisualizerCurlSharer = newInstance(ctx.get())

  public companion object {
    // create only stores the provider, and newInstance takes a Context directly.
    @JvmStatic
    public fun create(ctx: Provider<Context>): HttpVisualizerCurlSharer_Factory =
        HttpVisualizerCurlSharer_Factory(ctx)

    public fun newInstance(ctx: Context): HttpVisualizerCurlSharer = HttpVisualizerCurlSharer(ctx)
  }
}
