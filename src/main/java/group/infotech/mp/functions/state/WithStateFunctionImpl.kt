/*
 * Evaluates a map of named expressions against the running context and passes the resulting values
 * to the injected FunctionExecutionContextChanger through withContextChange. The nested factory
 * registers this function under "with-state" and builds F from the parsed expression map.
 */
package group.infotech.mp.functions.state

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread

class WithStateFunctionImpl(
    private val functionExecutionContextChanger: FunctionExecutionContextChanger,
    context: FunctionImplContext
) : FunctionImplBase(context) {
    
    override suspend fun execute(context: MpContext) {
        // The configured function must be an F, and any other type fails this cast.
        val function = function as F
        val values = function.expressions.evaluateToObjectWithSpread(context)
        functionExecutionContextChanger.withContextChange(values)
    }
    
    class F(val expressions: Map<String, Expression>): Function
    class Factory: StateFunctionFactory("with-state", ::F)
}
