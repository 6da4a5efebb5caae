/*
 * Maps each item of the evaluated array through the map operand, run in a context built from that
 * item, and drops null results. A null or empty input and a mapping where every result is null
 * both give null, never an empty list.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray
import group.infotech.mp.expression.conventions.toArrayIterationItemContext

public class ArrayMapNotNullExpression(
    public val array: Expression,
    public val map: Expression,
) : Expression {

    override fun evaluate(context: MpContext): Any? {
        return array.evaluateArray(context)?.ifEmpty { null }?.mapNotNull { item ->
            map.evaluate(item.toArrayIterationItemContext(context))
        }?.ifEmpty { null }
            ?:
            null
    }

    public companion object Factory : BinaryExpressionFactory("map-not-null", ::ArrayMapNotNullExpression)
}
