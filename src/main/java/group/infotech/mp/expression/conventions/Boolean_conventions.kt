package group.infotech.mp.expression.conventions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression

/**
 * Interprets this expression as a boolean
 */
fun Expression.evaluateBoolean(context: MpContext): Boolean = evaluate(context).valueToJsBoolean()

/**
 * Converts a value to a boolean following JavaScript truthiness rules
 */
fun Any?.valueToJsBoolean(): Boolean {
    return when {
        this ==  null -> false
        this is Boolean -> this
        this is String -> length > 0
        this is Double -> !isNaN() && this != 0.0
        this is Long -> this != 0L
        else -> true
    }
}
