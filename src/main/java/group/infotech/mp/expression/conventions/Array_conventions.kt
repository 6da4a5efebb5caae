/*
 * Turns values into lists. Lists pass through, other collections are copied, and strings are
 * parsed as JSON and converted again.
 */
package group.infotech.mp.expression.conventions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.json.jsonStringToValue

/**
 * A null result stays null rather than becoming an empty list.
 */
fun Expression.evaluateArray(context: MpContext): List<Any?>? {
    val value = evaluate(context)
    if (value == null) {
        return null
    }
    return value.toArray()
}

@Suppress("UNCHECKED_CAST")
fun Any?.toArray(): List<Any?>? {
    val value = this
    if (value == null) {
        return null
    }
    if (value is List<*>) {
        return value as List<Any?>
    }
    // Sets and other non-list collections become a new list in iteration order.
    if (value is Collection<*>) {
        return value.toList()
    }
    // Numbers, maps and every other type throw.
    if (value !is String) {
        throw IllegalArgumentException("value must be an array: value=" + value)
    }
    // strings are treated as serialized JSON
    return jsonStringToValue(value).toArray()
}
