/*
 * Records a video through the system camera and returns it as a file in the app cache. recordVideo
 * runs the permission check, builds a FileProvider URI for a file under the external Pictures
 * directory and hands it to the CaptureVideo contract. It then passes the same URI to
 * extractResult, which names and copies the result.
 */
package group.infotech.android.media.impl

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import group.infotech.android.media.CameraMediaStoreManager
import group.infotech.android.media.VideoService
import group.infotech.android.media.copyStreamToFile
import group.infotech.android.media.generateTimestampFilename
import group.infotech.android.result.ActivityResultManager
import java.io.File
import java.io.InputStream
import java.util.concurrent.CancellationException
import javax.inject.Inject

public class VideoServiceImpl @Inject constructor(
    private val ctx: Context,
    private val activityResultManager: ActivityResultManager,
    private val cameraMediaStoreManager: CameraMediaStoreManager,
) : VideoService {

    override suspend fun recordVideo(): File {
        cameraMediaStoreManager.checkAndRequestCameraPermissionForMediaStoreRequestIfNeeded()

        val path = File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES), generateTimestampFilename())
        // The authority passed is the package name, so a FileProvider must be declared under that
        // authority for this call to return a URI.
        val photoURI = FileProvider.getUriForFile(
            ctx,
            ctx.packageName,
            path
        )
        val recorded = activityResultManager.requestResult(ActivityResultContracts.CaptureVideo(), photoURI)
        // A false result from CaptureVideo, such as the user backing out, ends the coroutine with
        // CancellationException instead of returning a file.
        if (!recorded) {
            throw CancellationException()
        }
        return extractResult(photoURI)
    }

    fun extractResult(uri: Uri): File {
        val returnCursor: Cursor? = ctx.contentResolver.query(uri, null, null, null, null)
        // With a null cursor, an empty cursor or no DISPLAY_NAME column, the name falls back to
        // generateTimestampFilename().
        val name = returnCursor?.use {
            if (it.moveToFirst()) {
                val nameIndex: Int = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex == -1) {
                    null
                } else {
                    it.getString(nameIndex)
                }
            } else null
        } ?: generateTimestampFilename()
        val inputStream: InputStream? = ctx.contentResolver.openInputStream(uri)
        val outputFile: File = File(ctx.cacheDir, name)

        return copyStreamToFile(inputStream, outputFile)
    }
}
