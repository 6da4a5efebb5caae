package group.infotech.android.media

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.nio.file.Files

class FileMetadataManager(
    private val ctx: Context,
) {

    /**
     * Determines the file extension, prioritizing the file name.
     *
     * This function attempts to determine the file extension in a deterministic way.
     *   - Prioritizes extensions derived directly from the filename (reliable).
     *   - Falls back to the subtype of the probed content type.
     *   - Returns null if neither method succeeds.
     *
     * @param file The File for which to determine the extension. Must not be null.
     * @return The file extension as a string without the leading dot,
     *         or null if the extension could not be determined.
     */
    fun getFileExtension(file: File): String? {
        val fileExtensionResolvers = listOf<() -> String?>(
            { file.extension.takeIf { it != "" } },
            {
                val path = file.toPath()
                runCatching { Files.probeContentType(path) }.getOrNull()?.split('/')?.lastOrNull()
            }
        )
        return fileExtensionResolvers.asSequence().mapNotNull {
            it.invoke()
        }.firstOrNull()
    }

    fun getFileMime(file: File, fileExt: String?): String? {
        val fileUri = (FileProvider.getUriForFile(ctx, ctx.packageName, file))
        val getMimeFromExt = { ext: String? ->
            if (ext != null) MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(ext) else null
        }
        val getMimeFromContentProvider = { uri: Uri ->
            ctx.contentResolver.getType(uri)
        }

        return getMimeFromExt(fileExt) ?: getMimeFromContentProvider(fileUri)
    }
}
