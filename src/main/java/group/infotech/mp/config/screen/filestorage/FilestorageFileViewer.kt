/*
 * Copies a stored file into a per-id cache folder and hands that copy to the media service,
 * reporting failures as a snack.
 */
package group.infotech.mp.config.screen.filestorage

import android.content.Context

import group.infotech.android.filestorage.FileState
import group.infotech.android.media.MediaService
import group.infotech.mp.snack.SnackManager
import group.infotech.mp.ui.UiErrorReporter

public class FilestorageFileViewer(
  public val ctx: Context,
  public val snackManager: SnackManager,
  public val uiErrorReporter: UiErrorReporter,
  public val mediaService: MediaService,
) {
  public fun viewFile(state: FileState) {
    val id = state.id
    val file = state.file
    val name = state.name
    // Null or missing file: nothing happens and no message is shown.
    if (file != null && file.exists()) {

      val tempFile = ctx.cacheDir
        .resolve("filestorage-view")
        .resolve("${id.hashCode()}")
        .resolve(name ?: "$id")
      try {
        // An earlier copy at the same path is reused without being refreshed.
        if (!tempFile.exists()) {
          try {
            file.copyTo(tempFile)
          } catch (e: Throwable) {
            // Removes a partial copy so later calls don't reuse it.
            tempFile.delete()
            throw e
          }
        }
        mediaService.viewFile(tempFile)
      } catch (e: Throwable) {
        snackManager.show(uiErrorReporter.toUiErrorText(e))
      }
    }
  }
}
