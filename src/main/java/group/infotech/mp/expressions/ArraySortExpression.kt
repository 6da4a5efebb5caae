/*
 * Sorts the evaluated array, ascending or descending, by each item itself or by an optional key
 * expression run in that item's context. The ASC and DESC factories differ only in operator name
 * and the desc flag, and a null or empty array gives null.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.NaryExpressionFactory
import group.infotech.mp.expression.conventions.evaluateArray
import group.infotech.mp.expression.conventions.toArrayIterationItemContext

public class ArraySortExpression(
    public val array: Expression,
    public val expression: Expression?,
    public val desc: Boolean,
) : Expression {

    override fun evaluate(context: MpContext): Any? {
        // Sort key: the item itself, or the optional expression evaluated against the item
        fun toComparable(item: Any?): Comparable<Any?>? {
            val expression = this.expression
            // A non-null key that is not Comparable throws ClassCastException at the cast below,
            // and keys of mismatched types can fail inside compareTo during the sort.
            val value = if (expression != null) expression.evaluate(item.toArrayIterationItemContext(context)) else item
            @Suppress("unchecked_cast")
            return value as Comparable<Any?>?
        }

        return array.evaluateArray(context)
            ?.ifEmpty { null }
            ?.sortedWith(
                when {
                    // compareBy orders null keys before every non-null key, so descending order
                    // puts them last.
                    desc -> compareByDescending<Any?> { toComparable(it) }
                    else -> compareBy<Any?> { toComparable(it) }
                }
            ) ?: null
    }

    public object ASC : NaryExpressionFactory("sort", { expressions ->
        ArraySortExpression(expressions.first(), expressions.getOrNull(1), desc = false)
    })

    public object DESC : NaryExpressionFactory("sort-desc", { expressions ->
        ArraySortExpression(expressions.first(), expressions.getOrNull(1), desc = true)
    })
}
