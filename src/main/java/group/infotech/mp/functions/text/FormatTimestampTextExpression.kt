/*
 * Formats a millisecond timestamp as text with a date pattern. The pattern is looked up in the
 * dictionary first and otherwise evaluated in the caller's context.
 */
package group.infotech.mp.functions.text

import group.infotech.mp.config.dictionary.Dictionary
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.NaryExpressionFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** format-timestamp: a timestamp in millis (second operand) as text by a date pattern (first operand, looked up like [FormatTextExpression]'s format). */
class FormatTimestampTextExpression(private val dictionary: Dictionary, private val expressions: List<Expression>): Expression {
    override fun evaluate(context: MpContext): Any? {
        // Only a null from the dictionary falls back to the context, and a null from both makes
        // the whole result null.
        val format = expressions.first().evaluate(dictionary)?.toString() ?: expressions.first().evaluate(context)?.toString() ?: return null
        // Only a Number is accepted: a numeric string gives null, and a Double is truncated by
        // toLong. Fewer than two operands throw.
        val timestamp = (expressions[1].evaluate(context) as? Number)?.toLong() ?: return null
        // A new SimpleDateFormat is built on each call with the default locale and time zone, and
        // an invalid pattern throws IllegalArgumentException.
        return SimpleDateFormat(format, Locale.getDefault()).format(Date(timestamp))
    }
    /**
     * Every expression this factory creates receives the dictionary the factory was given.
     */
    class Factory(private val dictionary: Dictionary): NaryExpressionFactory("format-timestamp", { args -> FormatTimestampTextExpression(dictionary, args) })
}
