/*
 * Wraps another expression and converts its result to the type named by the second operand. The
 * factory builds the inner expression from the first operand and picks one conversion function, so
 * an unknown type fails when the expression is built, and evaluate only applies that function.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.DefaultExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.toArray
import group.infotech.mp.expression.conventions.toObject

class CastExpression(private val expression: Expression, private val cast: (Any?) -> Any?) : Expression {


  /**
   * Evaluates the wrapped expression and converts its result with the selected cast.
   */
  override fun evaluate(context: MpContext): Any? {
    return expression.evaluate(context).let(cast)
  }

  companion object Factory : DefaultExpressionFactory("cast", { context ->
    val castType = context.operands.getOrNull(1) as? String
      ?: throw IllegalArgumentException("'${context.type}' requires last operand to be a type name")


    val op0 = context.create(context.operands.getOrNull(0))

    /**
     * Matching ignores case, so "Long" also selects the long cast, which goes through Double:
     * "3.9" gives 3, a non-numeric string throws, and null stays null.
     */
    val cast = when (castType.lowercase()) {
      "object" -> Any?::toObject
      "long" -> { a: Any? -> a?.toString()?.toDouble()?.toLong() }
      "string" -> { a: Any? -> a?.toString() }
      "array" -> Any?::toArray

      else -> throw NotImplementedError("cast to '$castType' not implemented")
    }


    CastExpression(op0, cast)
  })
}
