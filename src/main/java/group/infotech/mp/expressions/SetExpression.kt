/*
 * Returns a copy of an object with some keys added or replaced. The first operand yields the base
 * object, and the remaining operands go to the descriptor to form the new entries. Each entry's
 * value passes through jsonStringToValue before merging.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.VariadicObjectExpressionFactory
import group.infotech.mp.expression.conventions.evaluateObject
import group.infotech.mp.json.jsonStringToValue

class SetExpression(val `object`: Expression, val entries: Map<String, Expression>) :
    Expression {
    companion object Factory :
        VariadicObjectExpressionFactory(
            type = "set",
            { context, descriptor ->
                SetExpression(
                    context.create(context.operands.first()) as Expression,
                    descriptor(context.operands.drop(1)).first as Map<String, Expression>
                )
            }
        )

    override fun evaluate(context: MpContext): Any? {
        // A null base is treated as an empty object, so the result is always a map.
        val base = `object`.evaluateObject(context) ?: emptyMap()
        val append = entries.map { (key, expression) ->
            @Suppress("UNCHECKED_CAST")
            key to jsonStringToValue(expression.evaluate(context))
        }.toMap()
        // Map plus builds a new map where appended keys win: base {a:1,b:2} with entries {b:3}
        // gives {a:1,b:3}.
        return base + append
    }
}
