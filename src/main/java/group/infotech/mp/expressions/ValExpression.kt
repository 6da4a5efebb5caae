/*
 * Binds a name to a value for one sub-expression. The factory needs three operands: a name string,
 * a value expression and a body expression, and it throws when one is absent or null. Evaluation
 * computes the value against the outer context, then evaluates the body in a wrapping context.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.DefaultExpressionFactory
import group.infotech.mp.expression.Expression

class ValExpression(
    val name: String,
    val value: Expression,
    val expression: Expression
) : Expression {
    companion object Factory :
        DefaultExpressionFactory("val", { context ->
            val name = (context.operands.getOrNull(0) as? String)
                ?: throw IllegalArgumentException("'val' requires first operand to be variable name")
            val value =
                (context.operands.getOrNull(1))?.let { context.create(it) as Expression }
                    ?: throw IllegalArgumentException("'val' requires second operand to be variable expression")
            val expression =
                (context.operands.getOrNull(2))?.let { context.create(it) as Expression }
                    ?: throw IllegalArgumentException("'val' requires third operand to be an expression")

            ValExpression(
                name,
                value,
                expression
            )
        })

    override fun evaluate(context: MpContext): Any? {
        // The value is computed once, before the body, so it runs even if the body never reads the
        // name, and every read sees the same result.
        val value = value.evaluate(context)
        // The bound name resolves to the evaluated value; all other names fall through to the outer context
        return expression.evaluate(MpContext {
            // An inner val with the same name shadows the outer one, because the innermost context
            // answers first.
            when (it) {
                name -> value
                else -> context[it]
            }
        })
    }
}
