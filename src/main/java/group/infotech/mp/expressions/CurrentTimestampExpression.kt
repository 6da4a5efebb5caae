/*
 * Takes no operands and yields the current wall-clock time as a Long count of epoch milliseconds,
 * read again on every evaluation.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.OaryExpressionFactory

class CurrentTimestampExpression : Expression {
  override fun evaluate(context: MpContext): Any? = System.currentTimeMillis()

  companion object Factory : OaryExpressionFactory("CURRENT_TIMESTAMP", ::CurrentTimestampExpression)
}
