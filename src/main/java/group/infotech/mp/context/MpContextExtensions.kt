/*
 * Typed, null-tolerant reads from an MpContext.
 */
package group.infotech.mp.context

fun MpContext.getLongOrNull(key: String): Long? {
    // Any Number is accepted and truncated toward zero, so 2.7 gives 2; non-numbers and missing
    // keys give null.
    return (get(key) as? Number)?.toLong()
}

fun MpContext.getBoolean(name: String): Boolean {
    // Applies the same rules as contextValueToCheckCondition.
    return when (val value = get(name)) {
        is Long -> value != 0L
        is Boolean -> value
        is Int -> value != 0
        is Double -> value != 0.0
        else -> value != null
    }
}

fun MpContext?.orEmpty(): MpContext {
    return this ?: EmptyMpContext
}
