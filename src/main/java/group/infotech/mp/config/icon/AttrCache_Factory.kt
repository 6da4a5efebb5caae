/*
 * Supplies AttrCache instances through a Dagger Factory, building each one from the Activity its
 * provider yields.
 */
package group.infotech.mp.config.icon

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider

class AttrCache_Factory(
  private val act: Provider<Activity>,
) : Factory<AttrCache> {
  /**
   * The provider is asked again on every call, so no instance is kept here.
   */
  override fun `get`(): AttrCache = newInstance(act.get())

  public companion object {
    @JvmStatic
    public fun create(act: Provider<Activity>): AttrCache_Factory = AttrCache_Factory(act)

    public fun newInstance(act: Activity): AttrCache = AttrCache(act)
  }
}
