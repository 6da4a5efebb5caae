/*
 * Builds PermissionServiceImpl instances for Dagger: get() pulls a Context and an
 * ActivityBackgroundManager from the stored providers and hands them to newInstance, which calls
 * the constructor.
 */
package group.infotech.android.permission

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.activity.ActivityBackgroundManager

class PermissionServiceImpl_Factory(
  private val ctx: Provider<Context>,
  private val activityBackgroundManager: Provider<ActivityBackgroundManager>
) : Factory<PermissionServiceImpl> {
  /**
   * Each call resolves both providers again and constructs a fresh PermissionServiceImpl, so any
   * scoping lies with the providers and callers.
   */
  override fun `get`(): PermissionServiceImpl =
      newInstance(ctx.get(), activityBackgroundManager.get())

  companion object {
    @JvmStatic
    fun create(ctx: Provider<Context>,
        activityBackgroundManager: Provider<ActivityBackgroundManager>):
        PermissionServiceImpl_Factory = PermissionServiceImpl_Factory(ctx,
        activityBackgroundManager)

    fun newInstance(ctx: Context, activityBackgroundManager: ActivityBackgroundManager):
        PermissionServiceImpl = PermissionServiceImpl(ctx, activityBackgroundManager)
  }
}
