/*
 * Keeps the items of the left array that do not occur in the right array, treating a null side as
 * empty, and removes every occurrence of a matching value; an empty result gives null.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray

public class ArraySubstractExpression(public val left: Expression, public val right: Expression) : Expression {
    override fun evaluate(context: MpContext): Any? {
        return (left.evaluateArray(context).orEmpty() - right.evaluateArray(context).orEmpty()).ifEmpty { null }
            ?: null
    }

    public companion object Factory : BinaryExpressionFactory("substract", ::ArraySubstractExpression)
}
