/*
 * Shows an Android alert dialog described by configuration and, depending on which button the user
 * presses, runs a follow-up function. The nested Factory turns an "alert-dialog" entry into an F
 * definition. execute evaluates the title and text against the MpContext, looks the button labels
 * up in the dictionary, and suspends until the dialog yields a result. A positive or neutral press
 * resumes and passes the matching function to the executor with the same context. The negative
 * button or a dismissal cancels the coroutine instead.
 */
package group.infotech.mp.functions.interaction

import android.app.Activity
import android.app.AlertDialog
import group.infotech.mp.config.dictionary.Dictionary
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionFunctionExecutor
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import kotlinx.coroutines.job
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale

class AlertDialogFunctionImpl(
    val functionExecutor: FunctionExecutionFunctionExecutor,
    val act: Activity,
    val dictionary: Dictionary,
    context: FunctionImplContext
) : FunctionImplBase(context) {

    /**
     * Title and text are expressions evaluated on each run, while the three button entries are
     * dictionary keys; a button is added only when its key is present.
     */
    class F(
        val title: Expression?,
        val text: Expression?,
        val positive: String?,
        val negative: String?,
        val neutral: String?,
        val positiveFunction: Function?,
        val neutralFunction: Function?,
    ) : Function

    class Factory : FunctionFactory(
        "alert-dialog", { context ->
            F(
                title = context.getExpressionOrNull("title"),
                text = context.getExpressionOrNull("text"),
                positive = context.getStringOrNull("positive"),
                negative = context.getStringOrNull("negative"),
                neutral = context.getStringOrNull("neutral"),
                positiveFunction = context.extractFunctionOrNull("positiveFunction"),
                neutralFunction = context.extractFunctionOrNull("neutralFunction")
            )
        }
    )

    override suspend fun execute(context: MpContext) {
        val def = function as F

        val title = def.title?.evaluate(context)?.toString()
        val text = def.text?.evaluate(context)?.toString()
        val positive = def.positive?.let { dictionary[it] }
        val negative = def.negative?.let { dictionary[it] }
        val neutral = def.neutral?.let { dictionary[it] }

        // Read here because coroutineContext is a suspend property and cannot be reached inside
        // the non-suspending suspendCancellableCoroutine block, where the job is needed to dismiss
        // the dialog.
        val scope = coroutineContext.job

        // Resumes with the pressed button; the negative button or dismissing the dialog cancels the call
        val result = suspendCancellableCoroutine<String> { cont ->
            val builder = AlertDialog.Builder(act)
                .setTitle(title)
                .setMessage(text)

            // Labels are uppercased with Locale.ROOT so the result does not change with the device
            // locale.
            positive?.let { text ->
                builder.setPositiveButton(text.uppercase(Locale.ROOT)) { _, _ ->
                    cont.resume("positive")
                }
            }

            neutral?.let { text ->
                builder.setNeutralButton(text.uppercase(Locale.ROOT)) { _, _ ->
                    cont.resume("neutral")
                }
            }

            negative?.let { text ->
                builder.setNegativeButton(text.uppercase(Locale.ROOT)) { _, _ ->
                    cont.cancel()
                }
            }

            val dlg = builder
                .setOnDismissListener {
                    cont.cancel()
                }.show()

            // Close the dialog once the surrounding job completes
            scope.invokeOnCompletion {
                dlg.dismiss()
            }

            dlg.show()
        }

        // A cancelled continuation throws CancellationException out of the suspend call, so these
        // checks only see a positive or neutral result; a pressed button with no function
        // configured does nothing more.
        if (result == "neutral" && def.neutralFunction != null)
            functionExecutor.execute(def.neutralFunction, context)
        if (result == "positive" && def.positiveFunction != null)
            functionExecutor.execute(def.positiveFunction, context)
    }
}
