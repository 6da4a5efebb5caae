/*
 * Runs the date-and-time selection: it reads a start timestamp from the context, shows a date
 * picker and then a time picker, and writes the combined epoch millis back to the context under
 * the function's key.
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

class SelectDateTimeFunctionImpl @Inject constructor(
    private val act: Activity,
    private val functionExecutionContextChanger: FunctionExecutionContextChanger,
    context: FunctionImplContext
) : FunctionImplBase(context) {

    override suspend fun execute(context: MpContext) {
        // The cast throws ClassCastException if the inherited function is not a
        // SelectDateTimeFunction.
        val function = function as SelectDateTimeFunction
        val initialValue = function.initialValue

        // The key is always present here, but the stored value may still be missing.
        val initialTimeMillis = context.getLongOrNull(initialValue)

        // A missing or zero stored value falls back to the current time, so the pickers never open
        // at the epoch.
        val millis =
            if (initialTimeMillis == null || initialTimeMillis == 0L) System.currentTimeMillis() else initialTimeMillis

        // Suspends through both dialogs; cancelling either one propagates the exception and skips
        // the context update.
        val selectedTime = act.selectDateTime(millis)

        functionExecutionContextChanger.withContextChange(function.key, selectedTime)
    }
}
