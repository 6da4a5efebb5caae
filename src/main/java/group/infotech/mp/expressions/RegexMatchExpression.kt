/*
 * Tests a value against a regular expression. The factory takes the pattern from the first operand
 * and builds the subject expression from the last. Evaluation stringifies the subject and returns
 * the group values, or null.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.ExpressionCreationContext
import group.infotech.mp.expression.ExpressionFactory

class RegexMatchExpression(
    val regex: Regex,
    val expression: Expression
) : Expression {
    override fun evaluate(context: MpContext): Any? {
        val value = expression.evaluate(context)?.toString()
        // matchEntire needs the whole string to match; for pattern (\d+)-(\d+) and "1-2" it
        // returns ["1-2","1","2"], and a null value or no match gives null.
        return value?.let { regex.matchEntire(it)?.groupValues }
    }

    companion object Factory : ExpressionFactory {
        override val type: String
            get() = "regex-match"

        /**
         * Compiled patterns keyed by pattern text, shared by every create call on this factory
         * object.
         */
        private val cache = HashMap<String, Regex>()

        override fun create(context: ExpressionCreationContext): Expression {
            val regex = cache.getOrPut(context.operands.first() as String) {
                Regex(context.operands.first() as String)
            }
            return RegexMatchExpression(
                regex = regex,
                expression = context.create(context.operands.last()) as Expression
            )
        }
    }
}
