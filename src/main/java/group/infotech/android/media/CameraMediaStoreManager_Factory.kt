/*
 * Lets Dagger build CameraMediaStoreManager. create() keeps the context and permission-service
 * providers. get() resolves both on each call and hands them to newInstance, which calls the
 * constructor, so every get() yields a new manager.
 */
package group.infotech.android.media

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.permission.PermissionService

public class CameraMediaStoreManager_Factory private constructor(
  private val ctx: Provider<Context>,
  private val permissionService: Provider<PermissionService>,
) : Factory<CameraMediaStoreManager> {

  override fun get(): CameraMediaStoreManager {
    return newInstance(ctx.get(), permissionService.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      ctx: Provider<Context>,
      permissionService: Provider<PermissionService>,
    ): CameraMediaStoreManager_Factory {
      return CameraMediaStoreManager_Factory(ctx, permissionService)
    }

    /**
     * newInstance can also be called directly when both dependencies are already at hand, without
     * going through providers.
     */
    @JvmStatic
    public fun newInstance(
      ctx: Context,
      permissionService: PermissionService,
    ): CameraMediaStoreManager {
      return CameraMediaStoreManager(ctx, permissionService)
    }
  }
}
