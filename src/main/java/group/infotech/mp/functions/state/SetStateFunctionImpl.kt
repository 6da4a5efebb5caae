/*
 * Sets execution state directly from expressions, with no storage involved. execute evaluates the
 * F expression map against the current context and passes the result to the context changer. The
 * nested Factory links the set-state name to F's constructor.
 */
package group.infotech.mp.functions.state

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread
import javax.inject.Inject

class SetStateFunctionImpl
@Inject
constructor(
    private val functionExecutionContextChanger: FunctionExecutionContextChanger,
    context: FunctionImplContext
) : FunctionImplBase(context) {
    override suspend fun execute(context: MpContext) {
        // A configured function that is not an F throws ClassCastException at this cast.
        functionExecutionContextChanger.applyContextChange(
            (function as F).expressions.evaluateToObjectWithSpread(context)
        )
    }

    class F(val expressions: Map<String, Expression>) : Function

    class Factory : StateFunctionFactory("set-state", ::F)
}
