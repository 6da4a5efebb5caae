/*
 * Turns blank strings into null. A string value is trimmed and returned unless nothing is left,
 * and any non-string value, null included, passes through unchanged.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.UnaryExpressionFactory

class TrimNullExpression(val expression: Expression) :
    Expression {
    companion object Factory : UnaryExpressionFactory("trim-null", ::TrimNullExpression)

    override fun evaluate(context: MpContext): Any? {
        return expression.evaluate(context).let {
            if (it is String) {
                // "  x " gives "x", while "   " or "" gives null.
                it.trim().takeIf { it.isNotEmpty() }
            } else it
        }
    }
}
