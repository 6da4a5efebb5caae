/*
 * Logical OR over any number of operands, each read as a boolean through evaluateBoolean.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.NaryExpressionFactory
import group.infotech.mp.expression.conventions.evaluateBoolean

class OrExpression(val expressions: List<Expression>) : Expression {
    override fun evaluate(context: MpContext): Any? {
        // any stops at the first true operand, so later operands are never evaluated; an empty
        // list yields false.
        return expressions.any { expression ->
            expression.evaluateBoolean(context)
        }
    }

    companion object Factory : NaryExpressionFactory("or", ::OrExpression)
}
