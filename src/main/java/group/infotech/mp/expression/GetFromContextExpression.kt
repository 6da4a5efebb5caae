/*
 * Looks up a key either in the evaluation context or in the result of another expression. The
 * "get" factory builds it from a string key and an optional source operand.
 */
package group.infotech.mp.expression

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.conventions.toObject

class GetFromContextExpression(
        val key: String,
        val from: Expression?
) : Expression {
    override fun evaluate(context: MpContext): Any? {
        // The literal key "null" yields null before any lookup happens.
        if (key == "null") return null
        if (from != null) {
            val value = from.evaluate(context)
            // A context result is queried directly. Any other value goes through toObject, and if
            // that returns null the lookup gives null.
            return if (value is MpContext) {
                value.get(key)
            } else {
                value.toObject()?.get(key)
            }
        }
        return context.get(key)
    }

    /**
     * A missing or non-string first operand raises IllegalArgumentException. A second operand, if
     * present, is built as the nested source expression.
     */
    companion object Factory : DefaultExpressionFactory(
            "get",
            { c ->
                GetFromContextExpression(
                        key = (c.operands.getOrNull(0) as? String)
                                ?: throw IllegalArgumentException("'get' requires first operand to be a string"),
                        from = c.operands.getOrNull(1)?.let {
                            c.create(it)
                        }
                )
            }
    )
}
