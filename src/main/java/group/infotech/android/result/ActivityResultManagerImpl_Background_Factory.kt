/*
 * Dagger factory for ActivityResultManagerImpl.Background. create wraps the
 * ActivityBackgroundManager provider, and newInstance passes an instance straight to the
 * Background constructor.
 */
package group.infotech.android.result

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.activity.ActivityBackgroundManager

class ActivityResultManagerImpl_Background_Factory(
  private val activityBackgroundManager: Provider<ActivityBackgroundManager>,
) : Factory<ActivityResultManagerImpl.Background> {
  /**
   * Resolves the provider on every call, so each get returns a new Background instance.
   */
  override fun `get`(): ActivityResultManagerImpl.Background =
      newInstance(activityBackgroundManager.get())

  public companion object {
    @JvmStatic
    public fun create(activityBackgroundManager: Provider<ActivityBackgroundManager>):
        ActivityResultManagerImpl_Background_Factory =
        ActivityResultManagerImpl_Background_Factory(activityBackgroundManager)

    @JvmStatic
    public fun newInstance(activityBackgroundManager: ActivityBackgroundManager):
        ActivityResultManagerImpl.Background =
        ActivityResultManagerImpl.Background(activityBackgroundManager)
  }
}
