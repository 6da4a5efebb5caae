/*
 * Expression that returns a fixed value; the "const" factory takes the first operand, or null when
 * there are no operands.
 */
package group.infotech.mp.expression

import group.infotech.mp.context.MpContext

class ConstExpression(val value: Any?) : Expression {
    override fun evaluate(context: MpContext) = value

    companion object Factory : DefaultExpressionFactory(
            "const",
            { c ->
                ConstExpression(c.operands.firstOrNull())
            }
    )
}
