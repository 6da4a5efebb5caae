/*
 * Maps each array element to an array through an expression run in that element's context and
 * joins the results.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray
import group.infotech.mp.expression.conventions.toArrayIterationItemContext

class ArrayFlatMapExpression(
        val array: Expression,
        val map: Expression
) : Expression {
    companion object Factory : BinaryExpressionFactory("flat-map", ::ArrayFlatMapExpression)

    override fun evaluate(context: MpContext): Any? {
        val list = array.evaluateArray(context)?.takeIf { it.isNotEmpty() } ?: return null
        val flattened = list.flatMap {
            // A null mapped result contributes nothing, so [1, 2] mapping to [x] and null gives
            // [x].
            map.evaluateArray(it.toArrayIterationItemContext(context)) ?: emptyList()
        }
        /**
         * An empty joined list is reported as null.
         */
        return if (flattened.isEmpty()) null else flattened
    }
}
