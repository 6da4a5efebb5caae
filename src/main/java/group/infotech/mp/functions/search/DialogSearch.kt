/*
 * Hosts the search UI in a cancelable AlertDialog and ties the dialog's lifetime to the search
 * continuation.
 */
package group.infotech.mp.functions.search

import android.app.Activity
import android.app.AlertDialog
import group.infotech.mp.design.setContent
import kotlinx.coroutines.job

fun dialogSearch(activity: Activity, context: SimpleSearchContext) {
    val dialog = AlertDialog.Builder(activity)
        .setContent {
            SimpleDialogSearch(context = context)
        }
        .setOnCancelListener {
            context.continuation.cancel()
        }
        .setCancelable(true)
        .show()
    // Runs on both normal completion and cancellation of the job, so the dialog closes however the
    // search ends, including after the cancel listener above fires.
    context.continuation.context.job.invokeOnCompletion {
        dialog.dismiss()
    }
}
