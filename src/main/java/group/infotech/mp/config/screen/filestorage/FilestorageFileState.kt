/*
 * Models the four outcomes of resolving a stored file, and only View carries data.
 */
package group.infotech.mp.config.screen.filestorage

import java.io.File

public sealed class FilestorageFileState {
  public object Error : FilestorageFileState()

  public object Loading : FilestorageFileState()

  public object NotFound : FilestorageFileState()

  /**
   * Ready state holding the local file, its display name and an action that opens it.
   */
  public data class View(
    public val file: File,
    public val fileName: String,
    public val viewFile: (() -> Unit),
  ) : FilestorageFileState()
}
