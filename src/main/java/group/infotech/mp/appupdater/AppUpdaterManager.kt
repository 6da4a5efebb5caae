/*
 * Checks for and installs app updates from three entry points: a settings row, an incoming VIEW
 * intent with an http(s) link, and the login step. Each entry point passes a map of labels to APK
 * URLs into update. update suspends through dialogs and ApkUpdater state callbacks, then returns
 * an UpdateResult. startUpdate runs update on the injected scope and reports the outcome with
 * toasts, while login turns the outcome into a login denial or a cancellation. A loading dialog
 * whose text is Compose state is shared between update and its nested helpers for one run.
 */
package group.infotech.mp.appupdater

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.Lazy
import group.infotech.android.activity.ActivityOnNewIntentCallback
import group.infotech.android.apkupdater.ApkUpdater
import group.infotech.android.apkupdater.ApkUpdaterExceptionFailedToResolveVersion
import group.infotech.mp.design.setContent
import group.infotech.mp.design.ui.SettingUi
import group.infotech.mp.login.LoginCallback
import group.infotech.mp.settings.Setting
import group.infotech.mp.stand.StandBaseUrlManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.slf4j.LoggerFactory
import kotlin.coroutines.resume
import kotlin.math.ln
import kotlin.math.pow
import kotlin.properties.Delegates

/**
 * One instance acts as settings row, login callback, lifecycle observer and new-intent receiver,
 * so every dialog and toast is shown on the same activity and every update started from the UI
 * runs on the same scope.
 */
class AppUpdaterManager(
    private val act: Activity,
    private val scope: CoroutineScope,
    private val exceptionTextResolver: (Throwable) -> String,
    private val apkUpdater: Lazy<ApkUpdater>,
    private val standBaseUrlManager: StandBaseUrlManager,
) : Setting, LoginCallback, DefaultLifecycleObserver, ActivityOnNewIntentCallback {

    private val log = LoggerFactory.getLogger(AppUpdaterManager::class.java)

    /**
     * Outcome of one update run; both login and startUpdate branch on every subclass.
     */
    sealed class UpdateResult {
        class LatestVersion : UpdateResult()
        class CancelledByUser : UpdateResult()
        class IntentLaunched : UpdateResult()
        // Holds text already meant for the user, shown as a toast or used as the login-denial
        // message.
        class Error(val error: String) : UpdateResult()
    }

    /**
     * remember(this) keeps one click lambda per manager across recompositions, while URL
     * resolution still runs on each click rather than once at composition.
     */
    @Composable
    override fun Content() {
        SettingUi(
            painter = painterResource(R.drawable.app_updater),
            string = stringResource(R.string.check_update),
            onClick = remember(this) {
                {
                    // The resulting label-to-URL map decides, in update, whether the user is asked
                    // to pick one.
                    val apkUrls = standBaseUrlManager.asAbsoluteOrAppendToStandsBaseUrls(AppUpdaterManagerContentApkUrlsClosure1x1x1)
                    startUpdate(apkUrls)
                }
            }
        )
    }

    /**
     * Checking the launch intent here lets an activity opened from an APK link start updating at
     * once.
     */
    override fun onCreate(owner: LifecycleOwner) {
        updateFromIntent(act.intent)
    }

    override fun onNewIntent(intent: Intent) {
        updateFromIntent(intent)
    }

    private fun updateFromIntent(intent: Intent) {
        // a VIEW intent with an http(s) link starts an update from that link
        (intent.data)?.let {
            val action = intent.action
            val scheme = it.scheme
            val dataString = it.toString()
            // The prefix test admits both http and https; a null scheme makes the comparison
            // false, so nothing starts. The single entry with an empty label skips the chooser.
            if (action == Intent.ACTION_VIEW && scheme?.startsWith(prefix = "http") == true) {
                startUpdate(mapOf("" to dataString))
            }
        }
    }

    /**
     * When allowed is false, no check runs. LatestVersion lets login continue. A cancel or error
     * blocks login only when required is true.
     */
    override suspend fun login() {
        val (_, login) = standBaseUrlManager.getStandConfiguration(AppUpdaterManagerLoginClosure2)
        val baseUrl = standBaseUrlManager.asAbsoluteOrAppendToStandBaseUrl(AppUpdaterManagerLoginStandAppUpdaterApkUrlClosure)
        val (allowed, required) = login
        val updatePath = baseUrl
        if (allowed) {
            when (val res = update(mapOf("" to updatePath))) {
                is UpdateResult.LatestVersion ->
                    {}
                is UpdateResult.CancelledByUser -> {
                    if (required) {
                        throw LoginCallback.LoginDeniedException(
                            act.getString(R.string.app_updater_login_denied),
                        )
                    }
                }
                is UpdateResult.IntentLaunched -> {
                    // This is the JVM type that coroutines use for cancellation, so the calling
                    // coroutine sees a cancellation rather than a failure while the launched
                    // install or uninstall intent takes over.
                    throw CancellationException()
                }
                is UpdateResult.Error -> {
                    if (required) {
                        throw LoginCallback.LoginDeniedException(
                            res.error,
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the launched Job without waiting, so click and intent handlers return at once; a
     * cancel or a launched intent needs no toast.
     */
    private fun startUpdate(allUpdatePaths: Map<String, String>) = scope.launch {
        when (val res = update(allUpdatePaths)) {
            is UpdateResult.LatestVersion ->
                Toast.makeText(act, R.string.app_updater_latest_installed, Toast.LENGTH_LONG).show()
            is UpdateResult.CancelledByUser ->
                {}
            is UpdateResult.IntentLaunched ->
                {}
            is UpdateResult.Error ->
                Toast.makeText(act, res.error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * result uses a notNull delegate, so the final read throws unless a LatestInstalled,
     * VersionDowngrade or UpdateAvailable state, or handleError, has assigned it.
     */
    private suspend fun update(allUpdatePaths: Map<String, String>): UpdateResult {
        val loadingState: MutableState<String> = mutableStateOf("")
        val loadingDialog = AlertDialog.Builder(act)
            .setCancelable(true)
            .setContent { BasicText(loadingState.value) }
            .create()
        var result: UpdateResult by Delegates.notNull()

        // Labels and URLs come from the same toList order, so the chosen index maps back to its
        // URL. Resuming before dismiss is single-shot because dismiss fires no cancel listener.
        // Back or an outside tap cancels, which update's catch turns into CancelledByUser.
        suspend fun showUrlSelectionDialog(allUpdatePaths: Map<String, String>): String {
            val allUpdatePathsList = allUpdatePaths.toList()
            val options = allUpdatePathsList.map { it.first }.toTypedArray()
            val allUrls = allUpdatePathsList.map { it.second }
            return suspendCancellableCoroutine { continuation ->
                val dialog = AlertDialog.Builder(act).setSingleChoiceItems(options, -1) { dialog, item ->
                    continuation.resume(allUrls[item])
                    dialog.dismiss()
                }.setOnCancelListener {
                    continuation.cancel()
                }.setCancelable(true).show()
                // If the surrounding coroutine is cancelled while the dialog is open, this removes
                // the dialog too.
                continuation.invokeOnCancellation {
                    dialog.dismiss()
                }
            }
        }

        // Yes resumes so ApkUpdater continues the download; No, back or an outside tap cancels the
        // continuation, ending the run as CancelledByUser.
        suspend fun showDownloadConfirmDialog(version: String) {
            suspendCancellableCoroutine { continuation ->
                val dialog = AlertDialog.Builder(act)
                    .setTitle(R.string.app_updater_download_title)
                    .setMessage(version)
                    .setPositiveButton(R.string.app_updater_download_yes) { _, _ ->
                        continuation.resume(Unit)
                    }
                    .setNegativeButton(R.string.app_updater_download_no) { _, _ ->
                        continuation.cancel()
                    }
                    .setOnCancelListener {
                        continuation.cancel()
                    }
                    .setCancelable(true)
                    .show()
                continuation.invokeOnCancellation {
                    dialog.dismiss()
                }
            }
        }

        // Asked before a downgrade; only confirmation reaches the uninstall intent below.
        suspend fun showDeleteConfirmDialog(latestVersion: String) {
            suspendCancellableCoroutine { continuation ->
                val dialog = AlertDialog.Builder(act)
                    .setTitle(R.string.app_updater_delete_title)
                    .setMessage(act.getString(R.string.app_updater_delete_message, latestVersion))
                    .setPositiveButton(R.string.app_updater_delete_confirm) { _, _ ->
                        continuation.resume(Unit)
                    }
                    .setNegativeButton(R.string.app_updater_delete_cancel) { _, _ ->
                        continuation.cancel()
                    }
                    .setOnCancelListener {
                        continuation.cancel()
                    }
                    .setCancelable(true)
                    .show()
                continuation.invokeOnCancellation {
                    dialog.dismiss()
                }
            }
        }

        // CancellationException covers both a dialog cancel and coroutine cancellation. A
        // version-resolve failure gets a fixed message, and every other error is logged and worded
        // by exceptionTextResolver.
        fun handleError(e: Throwable): UpdateResult {
            return when (e) {
                is CancellationException -> UpdateResult.CancelledByUser()
                is ApkUpdaterExceptionFailedToResolveVersion -> {
                    val message = R.string.app_updater_error_version_resolve
                    log.error(e.message, e)
                    UpdateResult.Error(act.getString(message))
                }
                else -> {
                    log.error(e.message, e)
                    UpdateResult.Error(exceptionTextResolver(e))
                }
            }
        }

        // The loading dialog is hidden, not dismissed, around confirmations, so
        // NewVersionConfirmed can show the same dialog again; the finally block in update
        // dismisses it for good.
        suspend fun updateState(state: ApkUpdater.State) {
            when (state) {
                is ApkUpdater.State.CheckingVersion ->
                    loadingState.value = act.getString(R.string.app_updater_checking_version)
                is ApkUpdater.State.LoadingApk ->
                    loadingState.value = readableByteCount(state.bytesLoaded)
                is ApkUpdater.State.LatestInstalled ->
                    result = UpdateResult.LatestVersion()
                is ApkUpdater.State.NewVersionConfirmUpdate -> {
                    loadingDialog.hide()
                    showDownloadConfirmDialog(state.version)
                }
                is ApkUpdater.State.NewVersionConfirmed ->
                    loadingDialog.show()
                is ApkUpdater.State.VersionDowngrade -> {
                    loadingDialog.hide()
                    showDeleteConfirmDialog(state.to)
                    // Starts only after the user confirmed; a cancel throws before reaching here.
                    act.startActivity(state.deleteIntent)
                    result = UpdateResult.IntentLaunched()
                }
                is ApkUpdater.State.UpdateAvailable -> {
                    act.startActivity(state.updateIntent)
                    result = UpdateResult.IntentLaunched()
                }
            }
        }

        // coroutineScope lets the try catch failures from the suspended dialogs and from
        // ApkUpdater. finally dismisses the loading dialog on every path, cancellation included.
        coroutineScope {
            try {
                // a single link is used as is, several ones are offered for choice
                val apkUrl = allUpdatePaths.values.singleOrNull() ?: showUrlSelectionDialog(allUpdatePaths)
                loadingDialog.show()
                // Suspends until ApkUpdater finishes; each state it reports goes through
                // updateState.
                apkUpdater.get().update(apkUrl) { updateState(it) }
            } catch (e: Throwable) {
                result = handleError(e)
            } finally {
                loadingDialog.dismiss()
            }
        }
        return result
    }

    /**
     * Sizes below 1024 stay in bytes, negatives included. For 1536 bytes, exp = 1 picks 'K' and
     * gives "1.5 KB". For 5000000 bytes, exp = 2 picks 'M' and gives "4.8 MB". Long.MAX_VALUE
     * gives exp = 6, the last index of the prefix string. The format uses the default locale, so
     * the decimal separator may be a comma.
     */
    private fun readableByteCount(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val exp = (ln(bytes.toDouble()) / ln(1024.0)).toInt()
        val pre = "KMGTPE"[exp - 1]
        return String.format("%.1f %sB", bytes / 1024.0.pow(exp.toDouble()), pre)
    }
}
