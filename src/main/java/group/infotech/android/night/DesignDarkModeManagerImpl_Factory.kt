/*
 * Supplies DesignDarkModeManagerImpl objects for Dagger injection by resolving an
 * ActivityBackgroundManager and a Context from their providers and passing both to the
 * constructor.
 */
package group.infotech.android.night

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.activity.ActivityBackgroundManager

public class DesignDarkModeManagerImpl_Factory(
  private val activityBackgroundManager: Provider<ActivityBackgroundManager>,
  private val ctx: Provider<Context>,
) : Factory<DesignDarkModeManagerImpl> {
  /**
   * Both providers are queried on every call and nothing is cached here, so each call builds a new
   * manager.
   */
  public override fun `get`(): DesignDarkModeManagerImpl =
      newInstance(activityBackgroundManager.`get`(), ctx.`get`())

  public companion object {
    @JvmStatic
    public fun create(activityBackgroundManager: Provider<ActivityBackgroundManager>,
        ctx: Provider<Context>): DesignDarkModeManagerImpl_Factory =
        DesignDarkModeManagerImpl_Factory(activityBackgroundManager, ctx)

    // Builds directly from values that are already resolved, skipping the providers.
    public fun newInstance(activityBackgroundManager: ActivityBackgroundManager, ctx: Context):
        DesignDarkModeManagerImpl = DesignDarkModeManagerImpl(activityBackgroundManager, ctx)
  }
}
