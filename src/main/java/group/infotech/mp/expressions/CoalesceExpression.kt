/*
 * Returns the first non-null operand result, evaluating the operands in order and skipping those
 * after it; with no operands or all results null it yields null.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.NaryExpressionFactory

class CoalesceExpression(private val expressions: List<Expression>) : Expression {

  override fun evaluate(context: MpContext): Any? {
    for (expression in expressions) {
      expression.evaluate(context)?.let { return it }
    }
    return null
  }

  companion object Factory : NaryExpressionFactory("coalesce", ::CoalesceExpression)
}
