/*
 * Converts a value to Double for expression arithmetic, accepting only Double, Long, Int and
 * numeric strings.
 */
package group.infotech.mp.expression.conventions

fun Any?.valueToJsNumber(): Double {
    val value = this
    if (value is Double) {
        return value
    }
    if (value is Long) {
        return value.toDouble()
    }
    if (value is String) {
        return value.toDouble()
    }
    // Null, Float, Short and every other type end here.
    if (value !is Int) {
        throw IllegalArgumentException("value cannot be converted to number: " + value)
    }
    return value.toDouble()
}
