/*
 * Provides GalleryServiceImpl to Dagger. create stores providers for the Context and the
 * ActivityResultManager, and get resolves both and hands them to newInstance, which calls the
 * constructor.
 */
package group.infotech.android.media.impl

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.result.ActivityResultManager

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
)
public class GalleryServiceImpl_Factory private constructor(
  private val ctx: Provider<Context>,
  private val activityResultManager: Provider<ActivityResultManager>
) : Factory<GalleryServiceImpl> {
  /**
   * The providers are resolved on each call, so every get builds a separate GalleryServiceImpl.
   */
  public override fun `get`(): GalleryServiceImpl = newInstance(ctx.`get`(),
      activityResultManager.`get`())

  public companion object {
    @JvmStatic
    public fun create(ctx: Provider<Context>, activityResultManager: Provider<ActivityResultManager>):
        GalleryServiceImpl_Factory = GalleryServiceImpl_Factory(ctx, activityResultManager)

    // Builds the service directly when both dependencies are already at hand.
    public fun newInstance(ctx: Context, activityResultManager: ActivityResultManager):
        GalleryServiceImpl = GalleryServiceImpl(ctx, activityResultManager)
  }
}
