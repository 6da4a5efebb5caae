/*
 * Expression that builds an object from expressions. The "inline-object" factory turns each value
 * of its first-operand map into an expression. Evaluating it maps each key to that expression's
 * result, passed through jsonStringToValue.
 */
package group.infotech.mp.expression

import group.infotech.mp.context.MpContext
import group.infotech.mp.json.jsonStringToValue

class InlineObjectExpression(val entries: Map<Any?, Expression>) : Expression {
    override fun evaluate(context: MpContext) = entries.mapValues { jsonStringToValue(it.value.evaluate(context)) }
    companion object Factory : DefaultExpressionFactory(
            "inline-object",
            { c ->
                InlineObjectExpression(
                        (c.operands.first() as Map<Any?, Any?>).mapValues {
                            c.create(it.value)
                        }
                )
            }
    )
}
