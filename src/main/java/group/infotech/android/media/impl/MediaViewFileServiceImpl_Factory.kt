/*
 * Provides MediaViewFileServiceImpl to Dagger from providers of an Activity and a
 * FileMetadataManager. create stores the providers, get resolves them, and newInstance passes them
 * to the constructor in the same order.
 */
package group.infotech.android.media.impl

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.media.FileMetadataManager

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
)
public class MediaViewFileServiceImpl_Factory private constructor(
  private val act: Provider<Activity>,
  private val fileMetadataManager: Provider<FileMetadataManager>
) : Factory<MediaViewFileServiceImpl> {
  /**
   * Each call resolves both providers again, so the service receives whatever Activity the
   * provider returns at that moment.
   */
  public override fun `get`(): MediaViewFileServiceImpl = newInstance(act.`get`(),
      fileMetadataManager.`get`())

  public companion object {
    @JvmStatic
    public fun create(act: Provider<Activity>, fileMetadataManager: Provider<FileMetadataManager>):
        MediaViewFileServiceImpl_Factory = MediaViewFileServiceImpl_Factory(act, fileMetadataManager)

    public fun newInstance(act: Activity, fileMetadataManager: FileMetadataManager):
        MediaViewFileServiceImpl = MediaViewFileServiceImpl(act, fileMetadataManager)
  }
}
