/*
 * Tests condition/value pairs in order and returns the value of the first condition that is true,
 * otherwise the optional else operand, otherwise null.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.NaryExpressionFactory
import group.infotech.mp.expression.conventions.evaluateBoolean

public class CaseExpression(
    public val entries: List<List<Expression>>,
    public val else_: Expression?
) : Expression {
    override fun evaluate(context: MpContext): Any? {
        // The destructuring reads the first two elements of each entry, and the factory only
        // builds entries of exactly two.
        for ((condition, expression) in entries) {
            if (condition.evaluateBoolean(context)) {
                return expression.evaluate(context)
            }
        }
        if (else_ != null) {
            return else_.evaluate(context)
        }
        return null
    }

    public companion object Factory : NaryExpressionFactory("case", { expressions ->
        // Operands come as condition/value pairs; a trailing unpaired operand is the else branch
        val (entries_, else_) = expressions
            .chunked(2)
            .partition { it.size == 2 }

        CaseExpression(
            entries_,
            else_.firstOrNull()?.firstOrNull(),
        )
    })
}
