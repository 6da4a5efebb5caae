/*
 * Creates CoilProvider instances for Dagger from a provided Context.
 */
package group.infotech.mp.coil

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider

class CoilProvider_Factory(
  private val ctx: Provider<Context>,
) : Factory<CoilProvider> {
  /**
   * Each call asks the provider for a Context and builds a fresh CoilProvider; nothing is cached
   * here.
   */
  override fun get(): CoilProvider = newInstance(ctx.get())

  companion object {
    @JvmStatic
    fun create(ctx: Provider<Context>): CoilProvider_Factory = CoilProvider_Factory(ctx)

    @JvmStatic
    fun newInstance(ctx: Context): CoilProvider = CoilProvider(ctx)
  }
}
