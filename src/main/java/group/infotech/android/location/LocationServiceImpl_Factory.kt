/*
 * Dagger factory for LocationServiceImpl that holds providers for the context, executor,
 * permission service and activity result manager. The get method builds a service from the current
 * value of each provider, while create only wraps the four providers. newInstance does the direct
 * construction and can also be called with plain values.
 */
package group.infotech.android.location

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.permission.PermissionService
import group.infotech.android.result.ActivityResultManager
import java.util.concurrent.Executor

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
class LocationServiceImpl_Factory private constructor(
  private val ctx: Provider<Context>,
  private val executor: Provider<Executor>,
  private val permissions: Provider<PermissionService>,
  private val activityResultManager: Provider<ActivityResultManager>
) : Factory<LocationServiceImpl> {
  /**
   * Each call resolves all four providers and builds a new instance, so this factory caches
   * nothing between calls.
   */
  override fun `get`(): LocationServiceImpl = newInstance(ctx.get(), executor.get(),
      permissions.get(), activityResultManager.get())

  public companion object {
    // @JvmStatic makes create callable from Java as a static method.
    @JvmStatic
    public fun create(
      ctx: Provider<Context>,
      executor: Provider<Executor>,
      permissions: Provider<PermissionService>,
      activityResultManager: Provider<ActivityResultManager>
    ): LocationServiceImpl_Factory = LocationServiceImpl_Factory(ctx, executor, permissions,
        activityResultManager)

    public fun newInstance(
      ctx: Context,
      executor: Executor,
      permissions: PermissionService,
      activityResultManager: ActivityResultManager
    ): LocationServiceImpl = LocationServiceImpl(ctx, executor, permissions, activityResultManager)
  }
}
