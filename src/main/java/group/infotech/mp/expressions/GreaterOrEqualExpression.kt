/*
 * Compares two numeric results as doubles, so the Long 3 and the Double 2.5 give true. Any null or
 * non-numeric operand yields null rather than false, which callers must tell apart from a false
 * comparison.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression

class GreaterOrEqualExpression(private val left: Expression, private val right: Expression) : Expression {
  override fun evaluate(context: MpContext): Any? {
    val lop = left.evaluate(context)
    val rop = right.evaluate(context)
    if (lop is Number && rop is Number) {
      return lop.toDouble() >= rop.toDouble()
    }

    return null
  }

  companion object Factory : BinaryExpressionFactory("ge", ::GreaterOrEqualExpression)
}
