/*
 * Builds VideoServiceImpl from three providers, reading each provider on every get call and
 * passing the values to newInstance in constructor order, so each get yields a new service.
 */
package group.infotech.android.media.impl

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.media.CameraMediaStoreManager
import group.infotech.android.result.ActivityResultManager

public class VideoServiceImpl_Factory(
  private val ctx: Provider<Context>,
  private val activityResultManager: Provider<ActivityResultManager>,
  private val cameraMediaStoreManager: Provider<CameraMediaStoreManager>,
) : Factory<VideoServiceImpl> {
  public override fun `get`(): VideoServiceImpl = newInstance(ctx.get(), activityResultManager.get(),
      cameraMediaStoreManager.get())

  /**
   * create only stores the providers, and no dependency is read until get runs.
   */
  public companion object {
    @JvmStatic
    public fun create(
      ctx: Provider<Context>,
      activityResultManager: Provider<ActivityResultManager>,
      cameraMediaStoreManager: Provider<CameraMediaStoreManager>,
    ): VideoServiceImpl_Factory = VideoServiceImpl_Factory(ctx, activityResultManager,
        cameraMediaStoreManager)

    // newInstance builds the service directly when the caller already holds the three
    // dependencies.
    public fun newInstance(
      ctx: Context,
      activityResultManager: ActivityResultManager,
      cameraMediaStoreManager: CameraMediaStoreManager,
    ): VideoServiceImpl = VideoServiceImpl(ctx, activityResultManager, cameraMediaStoreManager)
  }
}
