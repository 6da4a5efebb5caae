/*
 * Starts an APK update as a coroutine job: it picks the download URL, keeps the loading dialog
 * open while the update flow runs, hands each state to the manager, and turns a failure into a
 * result.
 */
package group.infotech.mp.appupdater

import android.app.AlertDialog
import androidx.compose.runtime.MutableState
import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class AppUpdaterManagerUpdateClosure2(
	private val loadingDialog: AlertDialog,
	private val apkUrl: Map<String, String>,
	private val manager: AppUpdaterManager,
	private val text: MutableState<String>,
	private val resultDelegate: ReadWriteProperty<Any?, State>,
) : suspend (CoroutineScope) -> Job {
	/**
	 * Any dismissal, including the one in onCompletion, cancels the whole scope passed in. Because
	 * catch comes after onEach, errors thrown by updateState are also turned into a result.
	 */
	override suspend fun invoke(scope: CoroutineScope): Job = loadingDialog.apply {
		// Closing the dialog aborts the running update
		setOnDismissListener { scope.cancel() }
	}.let {
		when (apkUrl.size) {
			// An empty map throws during invoke, before the dialog shows, so the catch below never
			// sees this error and the caller gets it.
			0 -> throw IllegalStateException()
			// A single entry is used as is, while two or more open the selection dialog.
			1 -> apkUrl.entries.first().value
			else -> manager.showUrlSelectionDialog(apkUrl)
		}
	}.let(manager.apkUpdater.get()::updateWithSequentialState)
		.onStart { loadingDialog.show() }
		.onCompletion { loadingDialog.dismiss() }
		.onEach { state -> manager.updateState(text, loadingDialog, resultDelegate, state) }
		.catch { error -> setResult(resultDelegate, manager.handleError(error)) }
		.launchIn(scope)
}
