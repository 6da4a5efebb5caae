/*
 * Builds text from a format string and optional arguments. The first expression yields the format,
 * and the remaining expressions are evaluated in the context and passed to String.format. The
 * factory registers this class as the n-ary "format" expression.
 */
package group.infotech.mp.functions.text

import group.infotech.mp.config.dictionary.Dictionary
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.NaryExpressionFactory

class FormatTextExpression(private val dictionary: Dictionary, private val expressions: List<Expression>): Expression{
    override fun evaluate(context: MpContext): Any? {
        // The format is evaluated against the dictionary first, and only a null result there leads
        // to evaluating it again in the context.
        var format: String? = expressions.first().evaluate(dictionary)?.toString() ?: expressions.first().evaluate(context)?.toString()
        // With a single expression the format is returned untouched, so its % sequences are not
        // processed.
        if (expressions.size == 1) return format
        val list = arrayOfNulls<Any?>(expressions.size - 1)
        // arguments are evaluated from the last one down to the first
        for (idx in expressions.lastIndex downTo 1) list[idx - 1] = expressions[idx].evaluate(context)
        // A null format yields null. For example, "%s of %d" with the arguments "3" and 5 gives "3
        // of 5".
        return format?.format(*list)
    }
    class Factory(private val dictionary: Dictionary): NaryExpressionFactory("format", { args -> FormatTextExpression(dictionary, args) })
}
