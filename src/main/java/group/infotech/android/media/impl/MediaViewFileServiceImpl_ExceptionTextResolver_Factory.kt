/*
 * Provides MediaViewFileServiceImpl.ExceptionTextResolver to Dagger from a single Context
 * provider. create wraps the provider, and get resolves it and builds the resolver through
 * newInstance.
 */
package group.infotech.android.media.impl

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "RedundantVisibilityModifier"
)
public class MediaViewFileServiceImpl_ExceptionTextResolver_Factory private constructor(
  private val ctx: Provider<Context>
) : Factory<MediaViewFileServiceImpl.ExceptionTextResolver> {
  /**
   * The Context is fetched from its provider each time, and each call builds a new resolver.
   */
  public override fun `get`(): MediaViewFileServiceImpl.ExceptionTextResolver = newInstance(ctx.`get`())

  public companion object {
    @JvmStatic
    public fun create(ctx: Provider<Context>):
        MediaViewFileServiceImpl_ExceptionTextResolver_Factory = MediaViewFileServiceImpl_ExceptionTextResolver_Factory(ctx)

    public fun newInstance(ctx: Context): MediaViewFileServiceImpl.ExceptionTextResolver =
        MediaViewFileServiceImpl.ExceptionTextResolver(ctx)
  }
}
