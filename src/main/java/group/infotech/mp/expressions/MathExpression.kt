/*
 * Folds a list of operand expressions left to right with a binary Double operation, which each
 * named subclass of Factory supplies. An operand that evaluates to null, or that valueToJsNumber
 * turns into null, makes the whole result null.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.NaryExpressionFactory
import group.infotech.mp.expression.conventions.valueToJsNumber

class MathExpression(private val operation: (Double, Double) -> Double, private val expressions: List<Expression>) : Expression {
    abstract class Factory(name: String, operation: (Double, Double) -> Double)
        : NaryExpressionFactory(name, { es -> MathExpression(operation, es) })

    override fun evaluate(context: MpContext): Any? {
        val expressions = expressions

        // first() throws on an empty operand list.
        var total = this.expressions.first().evaluate(context)?.valueToJsNumber()
            ?: return null

        // With a single operand this range is empty and that operand is returned.
        for (index in 1..expressions.lastIndex) {
            val value = expressions[index].evaluate(context)?.valueToJsNumber()
                ?: return null

            total = this.operation(total, value)
        }

        // Whole totals become Long, so 2.5 times 2 gives 5; NaN stays a Double.
        return if (total % 1.0 == 0.0) total.toLong() else total
    }
}
