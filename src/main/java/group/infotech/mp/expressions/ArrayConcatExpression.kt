/*
 * Joins two array-valued expressions into one list, reporting an empty outcome as null instead of
 * an empty list.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray

class ArrayConcatExpression(
        val left: Expression,
        val right: Expression
        ) : Expression {
    companion object Factory : BinaryExpressionFactory("concat", ::ArrayConcatExpression)

    override fun evaluate(context: MpContext): Any? {
        /**
         * A null side counts as empty, so [1] with null gives [1].
         */
        val result = (left.evaluateArray(context) ?: emptyList()) +
            (right.evaluateArray(context) ?: emptyList())
        /**
         * Both sides null or empty gives null, not an empty list.
         */
        return if (result.isEmpty()) null else result
    }
}
