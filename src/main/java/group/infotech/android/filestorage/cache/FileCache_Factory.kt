/*
 * Builds FileCache objects for Dagger: get reads a Context and a FilestorageConfiguration from
 * their providers and passes them to newInstance, which calls the constructor directly.
 */
package group.infotech.android.filestorage.cache

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.filestorage.FilestorageConfiguration

public class FileCache_Factory(
  private val ctx: Provider<Context>,
  private val config: Provider<FilestorageConfiguration>,
) : Factory<FileCache> {
  /**
   * Each call builds a new FileCache, so any sharing must come from whoever holds this factory.
   */
  override fun `get`(): FileCache = newInstance(ctx.`get`(), config.`get`())

  public companion object {
    @JvmStatic
    public fun create(ctx: Provider<Context>, config: Provider<FilestorageConfiguration>):
        FileCache_Factory = FileCache_Factory(ctx, config)

    public fun newInstance(context: Context, configuration: FilestorageConfiguration): FileCache =
        FileCache(context, configuration)
  }
}
