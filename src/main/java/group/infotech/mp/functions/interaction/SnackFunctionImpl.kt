/*
 * Shows a snack message defined by configuration: the "snack" Factory reads a text expression and
 * an optional numeric level, and execute evaluates the text against the MpContext and passes the
 * result to SnackManager.
 */
package group.infotech.mp.functions.interaction

import android.util.Log
import group.infotech.android.exceptiontextresolver.ExceptionTextResolver
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.json.getLongOrNull
import group.infotech.mp.snack.SnackManager

class SnackFunctionImpl(
    val exceptionTextResolver: ExceptionTextResolver,
    val snackManager: SnackManager,
    context: FunctionImplContext
) : FunctionImplBase(context) {

    class F(
        val text: Expression,
        val level: Long?
    ) : Function

    class Factory : FunctionFactory(
        "snack", { context ->
            F(
                text = context.getExpression("text"),
                level = context.getLongOrNull("level")
            )
        })


    override suspend fun execute(context: MpContext) {
        val definition = function as F

        val e = definition.text.evaluate(context)

        // A Throwable result is turned into readable text by the ExceptionTextResolver and shown
        // without a level.
        if (e is Throwable) {
            val text = exceptionTextResolver.invoke(e)
            snackManager.show(text)
        } else {
            // The level is clamped to the android.util.Log priority range: 9 becomes Log.ERROR
            // (6), 0 becomes Log.VERBOSE (2), and a missing level falls back to Log.INFO.
            val level = definition.level?.toInt()?.coerceIn(Log.VERBOSE..Log.ERROR) ?: Log.INFO
            snackManager.show(e.toString(), level)
        }
    }
}
