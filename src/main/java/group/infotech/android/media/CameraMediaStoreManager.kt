/*
 * Makes sure the camera permission is granted before a media store request, but only when the
 * app's manifest declares that permission.
 */
package group.infotech.android.media

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import group.infotech.android.permission.PermissionService
import java.util.concurrent.CancellationException

class CameraMediaStoreManager(
    private val ctx: Context,
    private val permissionService: PermissionService,
) {
    suspend fun checkAndRequestCameraPermissionForMediaStoreRequestIfNeeded() {
        val packageInfo =
            ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_PERMISSIONS)
        // requestedPermissions can be null when the package requests no permissions; orEmpty()
        // makes that case skip the request instead of throwing.
        if (packageInfo.requestedPermissions.orEmpty().contains(Manifest.permission.CAMERA)) {
            if (!permissionService.request(arrayOf(Manifest.permission.CAMERA)))
                // Coroutines treat this exception type as cancellation, so a denial ends the
                // caller as cancelled.
                throw CancellationException("Camera permission denied")
        }
    }
}
