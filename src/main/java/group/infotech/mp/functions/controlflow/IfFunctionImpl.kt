/*
 * Implements the "if" control-flow function: the nested Factory, named "if", reads a condition
 * expression and optional then and else functions into IfFunctionArgs. execute evaluates the
 * condition as a boolean against the MpContext and runs the chosen branch through the shared
 * function executor. With no then branch it acts as a guard that halts the flow when the condition
 * is false.
 */
package group.infotech.mp.functions.controlflow

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionFunctionExecutor
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateBoolean

import java.util.concurrent.CancellationException

class IfFunctionImpl(
    private val functionExecutor: FunctionExecutionFunctionExecutor,
    context: FunctionImplContext
) : FunctionImplBase(context) {

    override suspend fun execute(context: MpContext) {
        // The cast throws ClassCastException if the bound function is not an IfFunctionArgs built
        // by this Factory.
        val args = function as IfFunctionArgs
        val condition = args.`if`
        val thenFunction = args.then
        val elseFunction = args.`else`

        val conditionValue = condition.evaluateBoolean(context)

        // Without then, a false condition throws CancellationException to stop the enclosing flow,
        // a true one does nothing, and else is ignored either way.
        if (thenFunction == null) {
            if (!conditionValue) {
                throw CancellationException()
            }
        } else {
            if (conditionValue) {
                functionExecutor.execute(thenFunction, context)
            } else {
                // A false condition with no else branch finishes normally without running
                // anything.
                if (elseFunction != null) {
                    functionExecutor.execute(elseFunction, context)
                }
            }
        }
    }

    class IfFunctionArgs(
        val `if`: Expression,
        val then: Function?,
        val `else`: Function?,
    ): Function

    class Factory : FunctionFactory(
        "if",
        {
            IfFunctionArgs(
                `if` = it.getExpression("if"),
                then = it.extractFunctionOrNull("then"),
                `else` = it.extractFunctionOrNull("else")
            )
        }
    )
}
