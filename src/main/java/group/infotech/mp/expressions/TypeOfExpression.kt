/*
 * Implements typeof. It evaluates its one operand and maps the runtime type to a name: "string",
 * "long", "double", "boolean", "array" or "object".
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.context.MpContextWithKeys
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.UnaryExpressionFactory

class TypeOfExpression(val expression: Expression) :
    Expression {
    companion object Factory : UnaryExpressionFactory("typeof", ::TypeOfExpression)

    /**
     * A null value gives null rather than a type name; an Int, Float or any other unlisted type
     * throws.
     */
    override fun evaluate(context: MpContext) = expression.evaluate(context)?.let {
        when (it) {
            is String -> "string"
            is Long -> "long"
            is Double -> "double"
            is Boolean -> "boolean"
            is List<*> -> "array"
            is Map<*, *> -> "object"
            is MpContextWithKeys -> "object"
            else -> throw IllegalArgumentException("unsupported value type: value=$it")
        }
    }
}
