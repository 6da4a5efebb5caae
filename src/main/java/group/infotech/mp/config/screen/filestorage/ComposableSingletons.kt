/*
 * Holds ready-made composable lambdas as fields of nested objects, so callers can pass the same
 * function instances instead of building new ones. The attachment lambdas render a file id through
 * DefaultFilestorageImageFile. The add lambda draws a plus icon in the primary colour.
 */
package group.infotech.mp.config.screen.filestorage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImage

import group.infotech.mp.design.ui.Icon

internal object ComposableSingletons {
    object ScreenAttachmentsKt {
        @JvmField
        val attachmentImage: @Composable (String) -> Unit = { fileId: String ->
            DefaultFilestorageImageFile(fileId = fileId)
        }

        /**
         * Has the same body as attachmentImage, so both send the id through
         * DefaultFilestorageImageFile.
         */
        @JvmField
        val attachmentImageAlt: @Composable (String) -> Unit = { fileId: String ->
            DefaultFilestorageImageFile(fileId = fileId)
        }

        @JvmField
        val addIcon: @Composable () -> Unit = {
            Icon(
                painter = rememberVectorPainter(image = Icons.Default.Add),
                tint = MaterialTheme.colors.primary
            )
        }
    }

    object DefaultFilestorageFileKt {
        /**
         * Destructures the View state by position into file, an ignored fileName and viewFile. A
         * tap opens the file, and no ripple shows because indication is null.
         */
        @JvmField
        val imageFileContent: @Composable (FilestorageFileState.View) -> Unit = { (file, _, viewFile) ->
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

        /**
         * Draws nothing, for slots that must be filled but show no UI.
         */
        @JvmField
        val emptyContent: @Composable () -> Unit = {
        }
    }
}
