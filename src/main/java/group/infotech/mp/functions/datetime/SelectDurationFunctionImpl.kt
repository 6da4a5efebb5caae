/*
 * Lets the user pick a duration in a time-picker dialog and hands the result, in milliseconds, to
 * the execution context under a configured key. The Factory builds the F description from
 * configuration under the name "select-duration". execute evaluates F's initial value, shows the
 * picker on the injected Activity, and passes the chosen duration to withContextChange.
 */
package group.infotech.mp.functions.datetime

import android.app.Activity
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.config.function.execution.withContextChange
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import java.time.Duration
import java.time.LocalDate

class SelectDurationFunctionImpl : FunctionImplBase {
    val act: Activity
    val functionExecutionContextChanger: FunctionExecutionContextChanger

    constructor(
        act: Activity,
        functionExecutionContextChanger: FunctionExecutionContextChanger,
        context: FunctionImplContext
    ) : super(context) {
        this.act = act
        this.functionExecutionContextChanger = functionExecutionContextChanger
    }

    override suspend fun execute(context: MpContext) {
        val function = this.function as F
        // The expression must yield a Long or null, or the cast fails. Null counts as zero, so the
        // picker opens at midnight.
        val initialValue = function.initialValue.evaluate(context) as Long?
        // The duration is picked as hours and minutes of a day, counted from its start in millis
        val start = LocalDate.ofEpochDay(0).atStartOfDay()
        val picked = act.timePickerDialog(start.plus(Duration.ofMillis(initialValue ?: 0L)), start.toLocalDate())
        // The duration is measured from midnight to the picked time. An initial value of 5400000
        // ms shows 01:30, and picking 02:15 yields 8100000 ms.
        functionExecutionContextChanger.withContextChange(function.key, Duration.between(start, picked).toMillis())
    }

    /**
     * Parsed configuration only: initialValue is evaluated on each run, and key names where the
     * result goes.
     */
    class F : Function {
        val initialValue: Expression
        val key: String

        constructor(
            initialValue: Expression,
            key: String
        ) {
            this.initialValue = initialValue
            this.key = key
        }
    }

    class Factory : FunctionFactory(
        "select-duration",
        { context ->
            F(
                initialValue = context.getExpression("initialValue"),
                key = context.getStringOrError("key"),
            )
        }
    )
}
