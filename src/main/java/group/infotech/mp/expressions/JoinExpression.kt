/*
 * Joins the elements of the left operand, read as an array, into one string separated by the right
 * operand's text, or by nothing if that is null; a missing array yields null.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray

class JoinExpression(private val left: Expression, private val right: Expression) : Expression {
    companion object Factory : BinaryExpressionFactory("join", ::JoinExpression)

    override fun evaluate(context: MpContext): Any? {
        val split = this.left.evaluateArray(context) ?: return null
        val joiner = this.right.evaluate(context)?.toString() ?: ""

        /**
         * Null elements print as "null", so [1, null] joined with "-" gives "1-null".
         */
        return split.joinToString(joiner, transform = Any?::toString)
    }
}
