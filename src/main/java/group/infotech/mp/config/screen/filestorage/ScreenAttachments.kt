package group.infotech.mp.config.screen.filestorage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext

import group.infotech.mp.design.ui.ActionAttachment
import group.infotech.mp.design.ui.Icon

/** The trailing tile of an attachment row that adds an attachment (a photo). */
@Composable
fun AttachmentAdd(onClick: () -> Unit) {
    ActionAttachment(Modifier.clickable(onClick = onClick), content = {
        Icon(painter = rememberVectorPainter(image = Icons.Default.Add), tint = MaterialTheme.colors.primary)
    })
}

/** The delete button in an attachment tile's corner: asks to confirm, then runs [onClick]. */
@Composable
fun BoxScope.AttachmentDelete(onClick: () -> Unit) {
    val context = LocalContext.current
    IconButton(onClick = { context.fileDeleteConfirmDialog(onClick) }, modifier = Modifier.align(Alignment.TopEnd)) {
        Icon(Icons.Default.Close, tint = MaterialTheme.colors.error)
    }
}
