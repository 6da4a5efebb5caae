/*
 * Turns values into maps. Maps pass through, MpContextWithKeys is converted with toMap, strings
 * are parsed as JSON and converted again, and anything else throws.
 */
package group.infotech.mp.expression.conventions

import group.infotech.mp.context.MpContext
import group.infotech.mp.context.MpContextWithKeys
import group.infotech.mp.context.MpContextWithKeysKt
import group.infotech.mp.expression.Expression
import group.infotech.mp.json.jsonStringToValue

fun Expression.evaluateObject(context: MpContext): Map<Any?, Any?>? {
    val value = evaluate(context)
    if (value == null) {
        return null
    }
    return value.toObject()
}

/**
 * Each array item is converted separately: a null item stays null in the list, while a non-object
 * item throws and fails the whole call.
 */
fun Expression.evaluateObjectArray(context: MpContext): List<Map<Any?, Any?>?>? {
    val items = evaluateArray(context)
    if (items == null) {
        return null
    }
    return items.map { item -> item.toObject() }
}

@Suppress("UNCHECKED_CAST")
fun Any?.toObject(): Map<Any?, Any?>? {
    val value = this
    if (value == null) {
        return null
    }
    if (value is Map<*, *>) {
        return value as Map<Any?, Any?>
    }
    // This check comes after the Map check, so a value that is both is returned as the map itself.
    if (value is MpContextWithKeys) {
        return MpContextWithKeysKt.toMap(value) as Map<Any?, Any?>
    }
    if (value !is String) {
        throw IllegalArgumentException("value must be an object: value=" + value)
    }
    // strings are treated as serialized JSON
    return jsonStringToValue(value).toObject()
}
