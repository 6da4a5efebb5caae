/*
 * Tests whether the left result's string form contains the right one's as a substring, so 12345
 * and 34 give true; a null on either side gives false.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression

class ContainsExpression(private val left: Expression, private val right: Expression) : Expression {
  override fun evaluate(context: MpContext): Any? {
    val lop = left.evaluate(context)?.toString() ?: return false
    val rop = right.evaluate(context)?.toString() ?: return false
    return lop.contains(rop)
  }

  companion object Factory : BinaryExpressionFactory("contains", ::ContainsExpression)
}
