/*
 * Removes from the evaluated array every occurrence of each value given by the other operands,
 * after jsonStringToValue converts it, and skips null conversions. An empty input or an empty
 * result gives null.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.NaryExpressionFactory
import group.infotech.mp.expression.conventions.evaluateArray
import group.infotech.mp.json.jsonStringToValue

public class ArrayRemoveExpression(public val array: Expression, public val expressions: List<Expression>) : Expression {
    /**
     * The first operand is the array and the rest are values to remove; an empty operand list
     * throws from first().
     */
    public constructor(expressions: List<Expression>) : this(expressions.first(), expressions.drop(1))

    public override fun evaluate(context: MpContext): Any? {
        return array.evaluateArray(context)?.ifEmpty { null }?.minus(expressions.mapNotNull { jsonStringToValue(it.evaluate(context)) })?.ifEmpty { null }
            ?:
            null
    }

    public companion object Factory : NaryExpressionFactory("remove", ::ArrayRemoveExpression)
}
