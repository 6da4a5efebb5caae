/*
 * Builds AudioServiceImpl objects for Dagger from a Context and an ActivityResultManager. create
 * wraps the two providers, and get resolves them and passes them to newInstance, which calls the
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
public class AudioServiceImpl_Factory private constructor(
  private val ctx: Provider<Context>,
  private val activityResultManager: Provider<ActivityResultManager>
) : Factory<AudioServiceImpl> {
  /**
   * Both providers are read on every call, and newInstance runs the constructor each time, so each
   * get returns a new AudioServiceImpl.
   */
  public override fun `get`(): AudioServiceImpl = newInstance(ctx.`get`(),
      activityResultManager.`get`())

  public companion object {
    @JvmStatic
    public fun create(ctx: Provider<Context>, activityResultManager: Provider<ActivityResultManager>):
        AudioServiceImpl_Factory = AudioServiceImpl_Factory(ctx, activityResultManager)

    public fun newInstance(ctx: Context, activityResultManager: ActivityResultManager):
        AudioServiceImpl = AudioServiceImpl(ctx, activityResultManager)
  }
}
