/*
 * Lets the user pick one or several images with the system content picker and turns each returned
 * content URI into a local file plus an optional timestamp. Both entry points suspend on the
 * result manager, then hand every URI to process. It reads the first metadata row for a timestamp
 * and a display name, copies the stream into a fresh cache folder, and wraps file and timestamp in
 * a GalleryPhoto.
 */
package group.infotech.android.media.impl

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import group.infotech.android.media.GalleryPhoto
import group.infotech.android.media.GalleryService
import group.infotech.android.media.copyStreamToFile
import group.infotech.android.media.generateTimestampFilename
import group.infotech.android.result.ActivityResultManager
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException

class GalleryServiceImpl(
    private val ctx: Context,
    private val activityResultManager: ActivityResultManager
) : GalleryService {

    override suspend fun selectPhotoFromGallery(): group.infotech.android.media.GalleryPhoto {
        val uri = activityResultManager.requestResult(
            contract = ActivityResultContracts.GetContent(),
            input = "image/*",
        )

        return process(uri)
    }

    override suspend fun selectPhotosFromGallery(): List<GalleryPhoto> {
        val uris = activityResultManager.requestResult(
            contract = ActivityResultContracts.GetMultipleContents(),
            input = "image/*",
        )
        // An empty pick gives an empty list, and an exception for any one URI ends the whole call.
        return uris.map { process(it) }
    }

    private fun process(
        uri: Uri?
    ): group.infotech.android.media.GalleryPhoto {
        if (uri == null)
            // The picker gives null when the user backs out, so the caller sees this as a
            // cancellation rather than a failure.
            throw CancellationException()

        val resolver = ctx.contentResolver
        val infos = resolver.query(uri, null, null, null, null)?.use { cursor ->
            if(cursor.count > 0 && cursor.moveToFirst()) {
                // every present column overrides the previous value, a null one resets it
                var ts: Long? = null
                // DATE_TAKEN comes last, so it wins when both exist: LAST_MODIFIED 1000 with a
                // null DATE_TAKEN ends as null.
                for (column in listOf(
                    DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                    MediaStore.Images.Media.DATE_TAKEN,
                )) {
                    val index = cursor.getColumnIndex(column)
                    if (index != -1)
                        ts = if (cursor.isNull(index)) null else cursor.getLong(index)
                }
                val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))

                ts to name
            } else null
        }
        // With no cursor or no rows, both stay null.
        val (ts, name) = infos
            ?: null to null

        // File(it).name drops any directory part of the display name; an empty, "." or ".." name
        // falls back to a generated one.
        val photo = copyStreamToFile(
            resolver.openInputStream(uri),
            File(
                // A folder of its own for each photo, as several picked may share a name
                File(ctx.cacheDir, UUID.randomUUID().toString()).apply { mkdirs() },
                name?.let { File(it).name }
                    ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                    ?: generateTimestampFilename()
            )
        )

        return group.infotech.android.media.GalleryPhoto(
            photo,
            ts
        )
    }

}
