/*
 * Dagger factory for ActivityResultManagerImpl. get resolves the Activity provider on each call,
 * and newInstance builds the manager around the given activity.
 */
package group.infotech.android.result

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider

class ActivityResultManagerImpl_Factory(
  private val act: Provider<Activity>,
) : Factory<ActivityResultManagerImpl> {
  override fun `get`(): ActivityResultManagerImpl = newInstance(act.get())

  public companion object {
    @JvmStatic
    public fun create(act: Provider<Activity>): ActivityResultManagerImpl_Factory =
        ActivityResultManagerImpl_Factory(act)

    @JvmStatic
    public fun newInstance(act: Activity): ActivityResultManagerImpl = ActivityResultManagerImpl(act)
  }
}
