/*
 * Implements a case control-flow function: conditions are tested in list order, and only the first
 * true branch runs, falling back to the optional else branch. The nested Factory parses the "case"
 * config list into F. execute casts the current function to F and passes the chosen branch to the
 * function executor.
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

@Suppress("ClassName", "ktlint:standard:class-naming")
class CaseFunctionImpl(
    private val functionExecutor: FunctionExecutionFunctionExecutor,
    context: FunctionImplContext
) : FunctionImplBase(context) {
    class F(
        val cases: List<Pair<Expression, Function>>,
        val `else`: Function?
    ) : Function

    override suspend fun execute(context: MpContext) {
        // Assumes the Factory below produced this function; any other Function type throws
        // ClassCastException here.
        val function = function as F
        for ((condition, caseFunc) in function.cases) {
            if (condition.evaluateBoolean(context)) {
                functionExecutor.execute(caseFunc, context)
                // Returning here stops later conditions from being evaluated, so else runs only
                // when no condition matched.
                return
            }
        }

        // A null else means nothing runs when every condition is false.
        function.`else`?.let { elseFunc ->
            functionExecutor.execute(elseFunc, context)
        }
    }

    class Factory : FunctionFactory("case", { context ->
        @Suppress("UNCHECKED_CAST")
        val caseArray = context["case"] as List<Any>
        // Pairs of (condition, function); a trailing single entry is the else branch
        val (casePairs, elseFunction) = caseArray
            .chunked(2)
            .partition { it.size == 2 }

        /**
         * For [c1, f1, c2, f2, f3], chunked(2) gives [[c1, f1], [c2, f2], [f3]]. partition then
         * yields two cases and [[f3]], so f3 becomes else. An even-length list leaves else null.
         */
        F(
            cases = casePairs.map { (condition, caseFunc) ->
                context.createExpression(condition) to context.parseFunction(caseFunc)
            },
            `else` = elseFunction.firstOrNull()?.firstOrNull()?.let {
                context.parseFunction(it)
            }
        )
    })
}
