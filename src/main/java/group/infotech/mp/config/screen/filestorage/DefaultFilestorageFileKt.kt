/*
 * Renders a stored file by id, picking a fixed visual for each state that
 * collectFilestorageFileState reports. Only the ready View state is handed to caller-supplied
 * content. DefaultFilestorageImageFile supplies content that shows the file as a tappable image,
 * and fileDeleteConfirmDialog asks for confirmation before a delete callback runs.
 */
@file:JvmName("DefaultFilestorageFileKt")

package group.infotech.mp.config.screen.filestorage

import android.app.AlertDialog
import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import group.infotech.mp.config.ui.R
import group.infotech.mp.design.ui.Icon

@androidx.compose.runtime.Composable
public fun DefaultFilestorageFile(
  fileId: String,
  content: @Composable (FilestorageFileState.View) -> Unit,
) {
  // That function reads the storage update flow, so a storage change recomposes this and can pick
  // a different branch.
  val state = collectFilestorageFileState(fileId)
  // Covers all four subclasses of the sealed state, so no else branch is needed.
  when(state) {
    FilestorageFileState.Loading -> {
      CircularProgressIndicator()
    }
    FilestorageFileState.NotFound -> {
      Image(
        painter = painterResource(id = R.drawable.not_found),
        contentDescription = "",
        modifier = Modifier.size(64.dp)
      )
    }
    FilestorageFileState.Error -> {
      // An info icon turned 180 degrees marks a load that finished without a file.
      Icon(
        imageVector = Icons.Outlined.Info,
        modifier = Modifier.rotate(180f)
      )
    }
    is FilestorageFileState.View -> {
      // This is the only branch where the caller's content runs; it receives the file, its name
      // and the open action.
      content(state)
    }
  }
}

@androidx.compose.runtime.Composable
public fun DefaultFilestorageImageFile(fileId: String) {
  // Tapping the image calls viewFile to open it through the file viewer. FillBounds stretches the
  // image to its bounds without keeping the aspect ratio.
  DefaultFilestorageFile(
    fileId = fileId,
    content = { (file, _, viewFile) ->
      AsyncImage(
        model = file,
        contentDescription = "",
        modifier = Modifier.clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null,
          onClick = viewFile
        ),
        contentScale = ContentScale.FillBounds
      )
    }
  )
}

public fun Context.fileDeleteConfirmDialog(onDelete: (() -> Unit)) {
  // onDelete runs only from the positive button; there is no negative button, so closing the
  // dialog any other way deletes nothing.
  AlertDialog.Builder(this)
    .setMessage("Удалить файл?")
    .setPositiveButton("Да") {_, _ ->
      onDelete()
    }
    .create()
    .show()
}
