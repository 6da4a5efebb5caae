/*
 * Builds IconManagerImpl through a Dagger Factory from three providers: an Activity, an AttrCache
 * and an IconManagerImpl.Impl. create wraps the providers, and newInstance passes ready values
 * straight to the constructor.
 */
package group.infotech.mp.config.icon

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider

class IconManagerImpl_Factory(
  private val ctx: Provider<Activity>,
  private val attrCache: Provider<AttrCache>,
  private val impl: Provider<IconManagerImpl.Impl>,
) : Factory<IconManagerImpl> {
  /**
   * All three providers are read on every call, in constructor order: activity, attribute cache,
   * then Impl.
   */
  override fun `get`(): IconManagerImpl = newInstance(ctx.get(), attrCache.get(), impl.get())

  public companion object {
    @JvmStatic
    public fun create(
      ctx: Provider<Activity>,
      attrCache: Provider<AttrCache>,
      impl: Provider<IconManagerImpl.Impl>,
    ): IconManagerImpl_Factory = IconManagerImpl_Factory(ctx, attrCache, impl)

    public fun newInstance(
      ctx: Activity,
      attrCache: AttrCache,
      impl: IconManagerImpl.Impl,
    ): IconManagerImpl = IconManagerImpl(ctx, attrCache, impl)
  }
}
