/*
 * Provides PhotoServiceImpl to Dagger from providers of a Context, a CameraMediaStoreManager and
 * an ActivityResultManager. create stores the three providers, and get resolves them and builds
 * the service through newInstance.
 */
package group.infotech.android.media.impl

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.media.CameraMediaStoreManager
import group.infotech.android.result.ActivityResultManager

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
)
public class PhotoServiceImpl_Factory private constructor(
  private val ctx: Provider<Context>,
  private val cameraMediaStoreManager: Provider<CameraMediaStoreManager>,
  private val activityResultManager: Provider<ActivityResultManager>
) : Factory<PhotoServiceImpl> {
  /**
   * All three providers are resolved on every call, in constructor order, so each get returns a
   * new PhotoServiceImpl.
   */
  public override fun `get`(): PhotoServiceImpl = newInstance(ctx.`get`(),
      cameraMediaStoreManager.`get`(), activityResultManager.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      ctx: Provider<Context>,
      cameraMediaStoreManager: Provider<CameraMediaStoreManager>,
      activityResultManager: Provider<ActivityResultManager>
    ): PhotoServiceImpl_Factory =
        PhotoServiceImpl_Factory(ctx, cameraMediaStoreManager, activityResultManager)

    // Takes dependencies that are already resolved, to build the service without going through the
    // providers.
    public fun newInstance(
      ctx: Context,
      cameraMediaStoreManager: CameraMediaStoreManager,
      activityResultManager: ActivityResultManager
    ): PhotoServiceImpl = PhotoServiceImpl(ctx, cameraMediaStoreManager, activityResultManager)
  }
}
