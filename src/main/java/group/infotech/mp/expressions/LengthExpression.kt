/*
 * Returns a string operand's character count as a Long, so "abc" yields 3; any other value, null
 * included, yields null.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.UnaryExpressionFactory

class LengthExpression(private val expression: Expression) : Expression {
    companion object Factory : UnaryExpressionFactory("length", ::LengthExpression)

    override fun evaluate(context: MpContext): Any? {
        return when (val value = this.expression.evaluate(context)) {
            is String -> value.length.toLong()
            else -> null
        }
    }
}
