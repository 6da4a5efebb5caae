/*
 * Converts its operand's result with evaluateObject and yields that object's entries. A null from
 * the conversion gives null, not an empty result, so callers must handle null.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.UnaryExpressionFactory
import group.infotech.mp.expression.conventions.evaluateObject

class EntriesExpression(private val expression: Expression) : Expression {
  override fun evaluate(context: MpContext): Any? {
    val obj = expression.evaluateObject(context)
    return obj?.entries
  }

  companion object Factory : UnaryExpressionFactory("entries", ::EntriesExpression)
}
