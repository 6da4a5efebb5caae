/*
 * Takes a photo with the device camera and saves it to a file in the app's external pictures
 * directory, and also compresses photo files. takeCameraPhoto first handles camera permission
 * through CameraMediaStoreManager. It then exposes the target file through FileProvider and waits
 * on ActivityResultManager for the TakePicture result.
 */
package group.infotech.android.media.impl

import android.content.Context
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import group.infotech.android.media.CameraMediaStoreManager
import group.infotech.android.media.PhotoService
import group.infotech.android.media.generateTimestampFilename
import group.infotech.android.result.ActivityResultManager
import org.slf4j.LoggerFactory
import java.io.File
import java.util.concurrent.CancellationException

class PhotoServiceImpl(
    private val ctx: Context,
    private val cameraMediaStoreManager: CameraMediaStoreManager,
    private val activityResultManager: ActivityResultManager,
): PhotoService {

    private val log = LoggerFactory.getLogger("PhotoService")

    override suspend fun takeCameraPhoto(): File {
        cameraMediaStoreManager.checkAndRequestCameraPermissionForMediaStoreRequestIfNeeded()

        val photo = File(
            ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            generateTimestampFilename()
        )
        // The authority is the package name, so a FileProvider must be declared with exactly that
        // authority, or this call fails.
        val photoURI = FileProvider.getUriForFile(
            ctx,
            "${ctx.packageName}",
            photo
        )

        log.info("request photo")
        val bitmap = activityResultManager.requestResult(
            contract = ActivityResultContracts.TakePicture(),
            input = photoURI,
        )
        log.info("photo result = {}", bitmap)

        // TakePicture returns false when no image was saved, and callers see that as a
        // cancellation.
        if (!bitmap) {
            throw CancellationException()
        }
        return photo
    }

    override fun compressPhoto(source: File, destination: File) {
        // Compression is handed to ImageCompression.compressImage, with the same source and
        // destination.
        group.infotech.android.media.image.ImageCompression.compressImage(source, destination)
    }

}
