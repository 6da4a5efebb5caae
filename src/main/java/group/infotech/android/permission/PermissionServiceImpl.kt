/*
 * Requests Android runtime permissions through the current foreground activity. When some
 * permissions are denied and no rationale should be shown, it offers a dialog that leads to the
 * app's system settings page. Concurrent calls with an equal permission array share one outcome
 * through a mutex-guarded map of deferreds. The first caller does the work and completes the
 * deferred in its finally block; later callers only await it. hasPermission checks a single grant
 * and is also used to recheck grants after the settings screen returns.
 */
package group.infotech.android.permission

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.android.activity.di
import group.infotech.android.infruiimpl.R

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PermissionServiceImpl(private val ctx: Context, private val activityBackgroundManager: ActivityBackgroundManager) : PermissionService {
    private val mutex = Mutex()
    /**
     * Keyed by contentHashCode of the requested array, so arrays with the same elements in the
     * same order map to the same in-flight request.
     */
    private val pendingRequests = mutableMapOf<Int, CompletableDeferred<Boolean>>()

    override suspend fun request(permissions: Array<String>): Boolean {
        val key = permissions.contentHashCode()
        mutex.withLock {
            val deferred = pendingRequests[key]
            // A duplicate request does not prompt again; it returns whatever the first caller
            // completes the deferred with.
            if (deferred != null) return deferred.await()
            pendingRequests[key] = CompletableDeferred()
        }
        // Starts false so every path that leaves before an assignment, including cancellation,
        // reports not granted.
        var result = false
        try {
            val act = activityBackgroundManager.currentForegroundActivityAsync()
            val activityResultManager = di(act).activityResultManager
            val grants: Map<String, Boolean> = activityResultManager.requestResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                permissions
            )
            if (grants.values.all { it }) {
                result = true
            } else {
                // Keeps denied permissions whose rationale flag is false. For example, with grants
                // {CAMERA=false, RECORD_AUDIO=true} and no rationale for CAMERA, only CAMERA
                // remains.
                val notGrantedPermissions = grants.filterNot { it.value || act.shouldShowRequestPermissionRationale(it.key) }
                if (notGrantedPermissions.isNotEmpty()) {
                    val permissionGroupNames: String = notGrantedPermissions.keys.joinToString {
                        val pm = ctx.packageManager
                        val permissionInfo = pm.getPermissionInfo(it, 0)
                        val permissionGroupInfo = pm.getPermissionGroupInfo(permissionInfo.group!!, 0)
                        permissionGroupInfo.loadLabel(pm).run {
                            // If the group label equals the undefined-group string, the two
                            // location permissions get fixed Russian labels; any other permission
                            // keeps that label.
                            if (this != "android.permission-group.UNDEFINED") this
                            else when (it) {
                                Manifest.permission.ACCESS_FINE_LOCATION -> "Точное местоположение"
                                Manifest.permission.ACCESS_COARSE_LOCATION -> "Примерное местоположение"
                                else -> this
                            }
                        }
                    }
                    // The dialog is built and shown on the main thread. The coroutine resumes with
                    // true only on the positive button; the negative button and cancelling the
                    // dialog both give false.
                    val goToSettings = withContext(Dispatchers.Main) {
                        suspendCancellableCoroutine<Boolean> {
                            val dialog = AlertDialog.Builder(act)
                                .setTitle(R.string.go_to_settings_dialog_title)
                                .setMessage(ctx.getString(R.string.go_to_settings_dialog_rationale, permissionGroupNames))
                                .setPositiveButton(R.string.go_to_settings_dialog_yes_button) { _, _ -> it.resume(true) }
                                .setNegativeButton(R.string.permission_dialog_no_button) { _, _ -> it.resume(false) }
                                .setOnCancelListener { _ -> it.resume(false) }
                                .setCancelable(true)
                                .show()
                            // If the caller's coroutine is cancelled, the dialog is dismissed.
                            it.invokeOnCancellation { dialog.dismiss() }
                        }
                    }
                    if (goToSettings) {
                        activityResultManager.requestResult(
                            ActivityResultContracts.StartActivityForResult(),
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", ctx.packageName, null))
                        )
                        // Rechecks only the permissions left after the filter above, and is true
                        // only if each of them is now granted.
                        result = notGrantedPermissions.all { hasPermission(it.key) }
                    }
                }
            }
        } catch (_: CancellationException) {
            // a cancelled request counts as not granted
        } finally {
            // Runs on success, cancellation or any exception, so waiting duplicate callers always
            // receive a value and the key is freed for later requests.
            pendingRequests.remove(key)?.complete(result)
        }
        return result
    }

    /**
     * Reads the current grant state from the context without prompting the user.
     */
    override fun hasPermission(permission: String): Boolean = ContextCompat.checkSelfPermission(ctx, permission) == PERMISSION_GRANTED
}
