/*
 * Evaluates both operands and compares numbers by their Double value, and everything else with ==.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression

class EqualExpression(private val left: Expression, private val right: Expression): Expression {
    /**
     * Registered under the name "eq" as a two-operand expression.
     */
    companion object Factory : BinaryExpressionFactory("eq", ::EqualExpression)

    override fun evaluate(context: MpContext): Any? {
        val left = this.left.evaluate(context)
        val right = this.right.evaluate(context)

        return when {
            // This makes Int 1 equal to Double 1.0, which == on the boxed values would not.
            left is Number && right is Number -> left.toDouble() == right.toDouble()
            else -> left == right
        }
    }
}
