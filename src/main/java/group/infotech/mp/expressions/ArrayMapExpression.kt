/*
 * Transforms each array element through an expression evaluated in that element's per-item
 * context.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray
import group.infotech.mp.expression.conventions.toArrayIterationItemContext

class ArrayMapExpression(
        val array: Expression,
        val map: Expression
) : Expression {
    companion object Factory : BinaryExpressionFactory("map", ::ArrayMapExpression)

    /**
     * Null or empty input returns null; otherwise the result has one entry per element, in order,
     * including any null mapped values.
     */
    override fun evaluate(context: MpContext): Any? =
        array.evaluateArray(context)
            ?.takeIf { it.isNotEmpty() }
            ?.map {
                map.evaluate(it.toArrayIterationItemContext(context))
            }
}
