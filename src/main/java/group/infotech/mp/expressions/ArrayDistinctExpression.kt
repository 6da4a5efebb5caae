/*
 * Removes duplicates from an array, either by the elements themselves or by a key computed per
 * element.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.NaryExpressionFactory
import group.infotech.mp.expression.conventions.evaluateArray
import group.infotech.mp.expression.conventions.toArrayIterationItemContext

class ArrayDistinctExpression(
        val array: Expression,
        val by: Expression?
) : Expression {
    companion object Factory : NaryExpressionFactory(
        "distinct",
        { list -> ArrayDistinctExpression(list.first(), list.getOrNull(1)) },
    )

    override fun evaluate(context: MpContext): Any? {
        // A null or empty array returns null, so a returned list is never empty.
        val list = array.evaluateArray(context)?.takeIf { it.isNotEmpty() } ?: return null
        // Both branches keep the first element seen for each value or key, in input order, so [a,
        // b, a] gives [a, b].
        return when(by) {
            null -> list.distinct()
            else -> list.distinctBy { by.evaluate(it.toArrayIterationItemContext(context)) }
        }
    }
}
