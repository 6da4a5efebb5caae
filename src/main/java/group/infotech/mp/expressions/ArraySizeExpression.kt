/*
 * Counts the items of the evaluated array and returns the count as a Long, so a null array counts
 * as 0 rather than failing.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.UnaryExpressionFactory
import group.infotech.mp.expression.conventions.evaluateArray

public class ArraySizeExpression(
    public val array: Expression,
) : Expression {

    override fun evaluate(context: MpContext): Any? = array.evaluateArray(context).orEmpty().size.toLong()

    public companion object Factory : UnaryExpressionFactory("size", ::ArraySizeExpression)
}
