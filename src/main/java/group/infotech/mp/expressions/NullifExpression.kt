/*
 * Evaluates both operands on every call and returns null when the first equals the second;
 * otherwise it returns the first value unchanged.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression

class NullifExpression(private val expression: Expression, private val nullif: Expression) : Expression {
    companion object Factory : BinaryExpressionFactory("nullif", ::NullifExpression)

    override fun evaluate(context: MpContext): Any? {
        val value = this.expression.evaluate(context)
        val nullif = this.nullif.evaluate(context)

        /**
         * The match uses equals, so a Long 1 and an Int 1 do not match.
         */
        return when (value) {
            nullif -> null
            else -> value
        }
    }
}
