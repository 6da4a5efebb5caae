/*
 * Runs the date-only selection: it reads a start timestamp from the context, shows the date
 * picker, and writes the picked epoch millis back to the context under the function's key.
 */
package group.infotech.mp.functions.datetime

import android.app.Activity
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.config.function.execution.withContextChange
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.getLongOrNull
import javax.inject.Inject

class SelectDateFunctionImpl @Inject constructor(
    private val act: Activity,
    private val functionExecutionContextChanger: FunctionExecutionContextChanger,
    context: FunctionImplContext
) : FunctionImplBase(context) {

    override suspend fun execute(context: MpContext) {
        // The cast throws ClassCastException if the inherited function is not a
        // SelectDateFunction.
        val function = function as SelectDateFunction
        val initialValue = function.initialValue

        // With no initialValue configured, no lookup happens and the start stays null.
        val initialTimeMillis = initialValue?.let { context.getLongOrNull(it) }

        // A missing or zero stored value falls back to the current time, so the picker never opens
        // at the epoch.
        val millis =
            if (initialTimeMillis == null || initialTimeMillis == 0L) System.currentTimeMillis() else initialTimeMillis

        // Suspends until the user picks a date; on cancel the exception propagates and the context
        // is left unchanged.
        val selectedTime = act.selectDate(millis)

        functionExecutionContextChanger.withContextChange(function.key, selectedTime)
    }
}
