/*
 * Builds a list from the values of its argument expressions, kept in argument order.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.NaryExpressionFactory

class ArrayExpression(
        val expressions: List<Expression>
        ) : Expression {
    companion object Factory : NaryExpressionFactory("array", ::ArrayExpression)

    /**
     * Null values are kept in place, and no arguments yield an empty list rather than null.
     */
    override fun evaluate(context: MpContext): Any? =
        expressions.map { it.evaluate(context) }
}
