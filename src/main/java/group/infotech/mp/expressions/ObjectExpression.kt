/*
 * Builds a map-valued expression. The factory hands the operands to the descriptor to get
 * key-to-expression entries, and evaluation runs each entry against the same context, converting
 * each result with jsonStringToValue.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.VariadicObjectExpressionFactory
import group.infotech.mp.json.jsonStringToValue

class ObjectExpression(val entries: Map<String, Expression>) : Expression {
    companion object Factory :
        VariadicObjectExpressionFactory(
            type = "object",
            { context, descriptor ->
                ObjectExpression(descriptor(context.operands).first as Map<String, Expression>)
            },
        )

    override fun evaluate(context: MpContext): Any? {
        // Every entry is evaluated on each call, even if another entry fails later; keys are
        // distinct because they come from a Map.
        return entries.map { (key, expression) ->
            key to jsonStringToValue(expression.evaluate(context))
        }.toMap()
    }
}
