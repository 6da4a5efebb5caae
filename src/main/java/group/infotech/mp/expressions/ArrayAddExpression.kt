/*
 * Appends extra values to an array taken from the first argument, building the result as a new
 * list.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.NaryExpressionFactory
import group.infotech.mp.expression.conventions.evaluateArray
import group.infotech.mp.json.jsonStringToValue

class ArrayAddExpression(
        val array: Expression,
        val expressions: List<Expression>
) : Expression {
    /**
     * The first argument is the array and the rest are the values to add; an empty argument list
     * throws NoSuchElementException from first().
     */
    constructor(list: List<Expression>) : this(list.first(), list.drop(1))

    companion object Factory : NaryExpressionFactory(
        "add",
        ::ArrayAddExpression
    )

    /**
     * A null array counts as empty, so an array [1] with two extra arguments yields a
     * three-element list.
     */
    override fun evaluate(context: MpContext): Any? =
        (array.evaluateArray(context) ?: emptyList()).plus(
            expressions.map {
                // Each value goes through jsonStringToValue before it is appended.
                jsonStringToValue(it.evaluate(context))
            }
        )
}
