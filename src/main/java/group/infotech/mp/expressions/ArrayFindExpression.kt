/*
 * Returns the first array element that satisfies a predicate, evaluated in a per-item context for
 * each element.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray
import group.infotech.mp.expression.conventions.evaluateBoolean
import group.infotech.mp.expression.conventions.toArrayIterationItemContext

class ArrayFindExpression(
        val array: Expression,
        val predicate: Expression
) : Expression {
    companion object Factory : BinaryExpressionFactory("find", ::ArrayFindExpression)

    /**
     * Null comes back when the array is null or empty or no element matches; evaluation stops at
     * the first match.
     */
    override fun evaluate(context: MpContext): Any? =
        array
            .evaluateArray(context)
            ?.takeIf { it.isNotEmpty() }
            ?.find {
                predicate.evaluateBoolean(it.toArrayIterationItemContext(context))
            }
}
