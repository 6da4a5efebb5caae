/*
 * Builds HttpVisualizerNotificationManager from providers of its scope, PermissionService and
 * Context. Each get() reads all three providers and constructs a new instance through newInstance,
 * so the shortcut check in its init runs again for every instance built. create wraps the
 * providers, and newInstance takes the values directly.
 */
package group.infotech.mp.httpvisualizer

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.permission.PermissionService

import kotlinx.coroutines.CoroutineScope

@Suppress(
    names = ["unchecked", "KotlinInternal", "KotlinInternalInJava", "cast", "ClassName"]
)
class HttpVisualizerNotificationManager_Factory(
  private val scope: Provider<CoroutineScope>,
  private val permissionService: Provider<PermissionService>,
  private val ctx: Provider<Context>,
) : Factory<HttpVisualizerNotificationManager> {
  /**
   * Arguments follow constructor order: scope, permission service, context.
   */
  override fun get(): HttpVisualizerNotificationManager = newInstance(scope.get(),
      permissionService.get(), ctx.get())

  public companion object {
    @JvmStatic
    public fun create(
      scope: Provider<CoroutineScope>,
      permissionService: Provider<PermissionService>,
      ctx: Provider<Context>,
    ): HttpVisualizerNotificationManager_Factory = HttpVisualizerNotificationManager_Factory(scope,
        permissionService, ctx)

    public fun newInstance(
      scope: CoroutineScope,
      permissionService: PermissionService,
      ctx: Context,
    ): HttpVisualizerNotificationManager = HttpVisualizerNotificationManager(scope,
        permissionService, ctx)
  }
}
