/*
 * Negates the operand's Boolean form from evaluateBoolean, so the result is always a non-null
 * Boolean, even when the operand itself evaluates to null.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.UnaryExpressionFactory
import group.infotech.mp.expression.conventions.evaluateBoolean

class InvertExpression(private val expression: Expression) : Expression {
  override fun evaluate(context: MpContext) = !expression.evaluateBoolean(context)

  companion object Factory : UnaryExpressionFactory("not", ::InvertExpression)
}
