/*
 * Checks whether a value occurs in the collection operand's result after jsonStringToValue. A List
 * is tested by element equality, and a String by substring, only for a string value. A null on
 * either side, or any other decoded type, gives false, so the result is always a Boolean.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.json.jsonStringToValue

class InExpression(private val value: Expression, private val collection: Expression) : Expression {
  override fun evaluate(context: MpContext): Any? {
    val value = value.evaluate(context)
    val elements = collection.evaluate(context).jsonStringToValue()

    if (value != null && elements != null)
      return when (elements) {
        is List<*> -> elements.contains(value)
        is String -> if (value is String) elements.contains(value) else false
        else -> false
      }

    return false
  }

  companion object Factory : BinaryExpressionFactory("in", ::InExpression)
}
