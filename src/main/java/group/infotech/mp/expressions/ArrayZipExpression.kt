/*
 * Walks several named arrays in step from index 0 up to the longest length, exposing each array's
 * current item under its name through a nested context that falls back to the outer one. For each
 * index it yields either a map from name to item or the result of the optional expression.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.VariadicObjectExpressionFactory
import group.infotech.mp.expression.conventions.evaluateArray

public class ArrayZipExpression(public val arrays: Map<String, Expression>, public val expression: Expression?) : Expression {

    override fun evaluate(context: MpContext): Any? {
        val map = arrays.mapValues { (_, array) -> array.evaluateArray(context) }
        // Shorter or null arrays give null past their end; with no arrays, maxOf throws
        // NoSuchElementException.
        val length = map.values.maxOf { it?.size ?: 0 }
        val keysHash = map.keys.map(String::hashCode).toIntArray()
        val arraysValues = map.values.toTypedArray()
        // Resolves zipped array names to their element at the current index, anything else via the outer context
        val nestedScope = object : MpContext {

            // The loop below sets this shared index before each evaluation, so lookups give the
            // current row only while that loop runs.
            var i = 0

            override fun get(identifier: String): Any? {
                val hash = identifier.hashCode()
                val index = keysHash.indexOf(hash)
                if (index != -1) {
                    return arraysValues[index]?.getOrNull(i)
                }
                return context.get(identifier)
            }
        }
        return (0 until length).map { index ->
            nestedScope.i = index
            val expression = this.expression
            if (expression == null) {
                map.keys.associateWithTo(HashMap(keysHash.size)) { nestedScope[it] }
            } else {
                expression.evaluate(nestedScope)
            }
        }.ifEmpty { null }
            ?:
            null
    }

    public companion object Factory :
        VariadicObjectExpressionFactory("zip", { context, fc ->
            val (arrays, expression) = fc(context.operands)
            ArrayZipExpression(arrays as Map<String, Expression>, expression)
        })
}
