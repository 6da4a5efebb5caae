/*
 * Base for expression factories whose operands alternate between string keys and values,
 * optionally ending with one extra operand. The subclass lambda receives the creation context and
 * a parser. The parser turns such a list into a key-to-expression map plus the trailing
 * expression, or null.
 */
package group.infotech.mp.expression

import java.util.LinkedList

abstract class VariadicObjectExpressionFactory(
        final override val type: String,
        val factory: (
                ExpressionCreationContext,
                (variadic: List<Any?>) -> Pair<Map<Any?, Expression>, Expression?>
        ) -> Expression
) : ExpressionFactory {
    override fun create(context: ExpressionCreationContext): Expression = factory(context) { data ->
        val mapData = mutableMapOf<Any?, Expression>()

        val variadicData = LinkedList<Any?>(data)

        // Operands come as key/value pairs; a trailing odd operand is returned separately
        var operand: Expression? = null
        while (variadicData.size > 0) {
            // With one operand left, it becomes the trailing operand. For example, ["a", x, y]
            // gives {a: x} with trailing y, while ["a", x] gives a null trailing operand.
            if (variadicData.size == 1) {
                operand = context.create(variadicData.removeAt(0))
            } else {
                val key = variadicData.removeAt(0)
                if (key is String) {
                    mapData[key] = context.create(variadicData.removeAt(0))
                } else {
                    throw IllegalArgumentException("variadic key must be a string: actual=$key")
                }
            }
        }

        mapData to operand
    }
}
