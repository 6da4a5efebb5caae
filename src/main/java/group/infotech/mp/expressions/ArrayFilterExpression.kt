/*
 * Keeps the array elements for which a predicate, evaluated against each element in turn, holds.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray
import group.infotech.mp.expression.conventions.evaluateBoolean
import group.infotech.mp.expression.conventions.toArrayIterationItemContext

class ArrayFilterExpression(
        val array: Expression,
        val predicate: Expression
        ) : Expression {
    companion object Factory : BinaryExpressionFactory("filter", ::ArrayFilterExpression)

    override fun evaluate(context: MpContext): Any? {
        /**
         * A null or empty array short-circuits to null before the predicate runs.
         */
        val list = array.evaluateArray(context)?.takeIf { it.isNotEmpty() } ?: return null
        val filtered = list.filter {
            // The predicate sees each element through a per-item context derived from the outer
            // context.
            predicate.evaluateBoolean(it.toArrayIterationItemContext(context))
        }
        /**
         * When no element matches, the result is null rather than an empty list, so callers never
         * get an empty list from this expression.
         */
        return if (filtered.isEmpty()) null else filtered
    }
}
