package group.infotech.mp.functions.controlflow

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionImplExecutionValidationException
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateBoolean

/**
 * assert - throws exception if condition is false
 *
 * Usage:
 *   assert {
 *     value ${expr} // Boolean expression to evaluate
 *     message ${expr} // Error message if assertion fails
 *   }
 *
 * Validates a condition and throws FunctionImplExecutionValidationException with the specified
 * message when the condition evaluates to false.
 *
 * State Effects:
 *   - None (throws exception on failure but doesn't modify state)
 *
 * Error Handling:
 *   - Throws FunctionImplExecutionValidationException on assertion failure
 */
class AssertFunctionImpl(
    context: FunctionImplContext
) : FunctionImplBase(context) {
    class F(
        val value: Expression,
        val message: Expression
    ) : Function

    override suspend fun execute(context: MpContext) {
        val function = function as F
        val value = function.value.evaluateBoolean(context)
        if (!value) {
            throw FunctionImplExecutionValidationException(
                function.message.evaluate(context)?.toString(),
            )
        }
    }

    @Suppress("ClassName", "ktlint:standard:class-naming")
    class Factory : FunctionFactory("assert", { context ->
        F(
            value = context.getExpression("value"),
            message = context.getExpression("message"),
        )
    })
}
