/*
 * Deep-merges two operands read as maps. If either one is null, the other is returned as is;
 * otherwise the right-hand entries are laid over a copy of the left.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateObject
import group.infotech.mp.json.jsonStringToValue

class MergeExpression(private val left: Expression, private val right: Expression) : Expression {
    companion object Factory : BinaryExpressionFactory("merge", ::MergeExpression)

    @Suppress("HasPlatformType")
    override fun evaluate(context: MpContext): Any? {
        val left = this.left.evaluateObject(context)
        val right = this.right.evaluateObject(context)

        return when {
            left == null && right == null -> null
            left == null -> right
            right == null -> left
            else -> merge(left, right)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun merge(left: Map<Any?, Any?>, right: Map<Any?, Any?>): Map<Any?, Any?> {
        // Copying into a new HashMap leaves the left map unmodified.
        val result = left.toMap(HashMap())

        right.forEach { (k, _imm) ->
            val imm = _imm.jsonStringToValue()

            val leftValue = left[k]
            // Where both sides hold maps they merge recursively, and any other right value
            // replaces the left one, so {a:{x:1}} merged with {a:{y:2},b:3} gives
            // {a:{x:1,y:2},b:3}.
            val newValue = when {
                leftValue is Map<*, *> && imm is Map<*, *> -> merge(leftValue as Map<Any?, Any?>, imm as Map<Any?, Any?>)
                else -> imm
            }
            result[k] = newValue
        }

        return result
    }
}
