/*
 * Implements a logical "and" over any number of sub-expressions, whose companion factory is given
 * the name "and" and the list constructor.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.NaryExpressionFactory
import group.infotech.mp.expression.conventions.evaluateBoolean

class AndExpression(val expressions: List<Expression>) : Expression {
    companion object Factory : NaryExpressionFactory("and", ::AndExpression)

    /**
     * Stops at the first false operand, since all() short-circuits, and an empty operand list
     * yields true.
     */
    override fun evaluate(context: MpContext): Any? =
        expressions.all { it.evaluateBoolean(context) }
}
