package group.infotech.mp.functions.controlflow

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionFunctionExecutor
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray
import group.infotech.mp.expression.conventions.toArrayIterationItemContext

/**
 * each - iterates over array items and executes nested function for each item
 *
 * Usage:
 *   each {
 *     items ${expr} // Expression resolving to array to iterate
 *     function {
 *       // Nested function executed for each item
 *     }
 *   }
 *
 * Creates an iteration context for each item and executes the nested function with it.
 *
 * State Effects:
 *   - None directly - nested function controls state modification
 *
 * Error Handling:
 *   - Exits early if items resolve to null or an empty array
 *   - Nested function error handling applies per iteration
 */
class EachFunctionImpl (
    private val functionExecutor: FunctionExecutionFunctionExecutor,
    context: FunctionImplContext
) : FunctionImplBase(context) {
    class F(
        val items: Expression,
        val function: Function
    ) : Function

    override suspend fun execute(context: MpContext) {
        val items = (function as F).items
        val function = (function as F).function

        val itemsArray = items.evaluateArray(context)
        if (itemsArray.isNullOrEmpty()) {
            return
        }

        itemsArray.forEach { item ->
            val iterationContext = item.toArrayIterationItemContext(context)
            functionExecutor.execute(function, iterationContext)
        }
    }

    class Factory : FunctionFactory("each", { context ->
        val items = context.getExpression("items")
        val function = context.extractFunctionOrNull("function")!!

        F(items, function)
    })
}
