/*
 * Dagger factory for FileMetadataManager, which needs only a Context. get() resolves the context
 * provider on every call and returns a new manager through newInstance.
 */
package group.infotech.android.media

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider

public class FileMetadataManager_Factory private constructor(
  private val ctx: Provider<Context>,
) : Factory<FileMetadataManager> {

  override fun get(): FileMetadataManager {
    return newInstance(ctx.get())
  }

  public companion object {
    @JvmStatic
    public fun create(ctx: Provider<Context>): FileMetadataManager_Factory {
      return FileMetadataManager_Factory(ctx)
    }

    @JvmStatic
    public fun newInstance(ctx: Context): FileMetadataManager {
      return FileMetadataManager(ctx)
    }
  }
}
