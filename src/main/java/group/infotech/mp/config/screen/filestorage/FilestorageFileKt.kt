/*
 * Turns a file id into the display state for that file, looking up the storage service, viewer and
 * config through a system service on the current context. It subscribes to config updates so the
 * lookup is redone after storage changes. It then maps the stored file's fields to a
 * FilestorageFileState.
 */
@file:JvmName("FilestorageFileKt")

package group.infotech.mp.config.screen.filestorage

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import group.infotech.android.filestorage.downloadFinished

import java.util.UUID

@androidx.compose.runtime.Composable
public fun collectFilestorageFileState(fileId: String): FilestorageFileState {
  // The !! throws if the context provides no such service.
  val (filestorageService, filestorageFileViewer, filestorageConfig) =
    LocalContext.current.getSystemService(_Component::class.java)!!.let {
      Triple(it.filestorageService, it.filestorageFileViewer, it.filestorageConfig)
    }
  // Reading the updates makes this recompose when the storage changes
  val updates by filestorageConfig.updates.collectAsState("")
  if (updates == "_") {
    println("")
  }
  // UUID.fromString throws if fileId is not a valid UUID string.
  val filestorageFile = filestorageService.getFile(UUID.fromString(fileId))
  val file = filestorageFile.file
  // Order matters: a present local file wins even if notFound is set. For example, no file,
  // notFound false and the download finished yields Error.
  return when {
    file != null -> {
      val fileName = filestorageFile.name ?: file.name
      // Keyed on the viewer and the stored file, so the click lambda keeps its identity across
      // recompositions until either changes.
      val viewFile = remember(filestorageFileViewer,filestorageFile) {
        {
          filestorageFileViewer.viewFile(filestorageFile)
        }
      }
      FilestorageFileState.View(file, fileName, viewFile)
    }
    filestorageFile.notFound -> {
      FilestorageFileState.NotFound
    }
    !filestorageFile.downloadFinished -> {
      FilestorageFileState.Loading
    }
    else -> FilestorageFileState.Error
  }
}
