/*
 * Evaluates conditions against an MpContext by looking up a key and reducing the value stored
 * there to a Boolean.
 */
package group.infotech.mp.context

fun MpContext.checkValueForCondition(
    conditionKey: String?,
    conditionNegateKey: String?
): Boolean {
    // conditionKey wins when both keys are given, and with neither key the condition passes; a
    // stored 0L gives false, so as a negated key it gives true.
    return if (conditionKey != null) {
        contextValueToCheckCondition(get(conditionKey))
    } else if (conditionNegateKey != null) {
        !contextValueToCheckCondition(get(conditionNegateKey))
    } else {
        true
    }
}

/**
 * Numbers count as true unless zero, Booleans count as they are, and anything else counts as true
 * when non-null.
 */
fun contextValueToCheckCondition(value: Any?): Boolean {
    return if (value is Long) {
        value != 0L
    } else if (value is Boolean) {
        value
    } else if (value is Int) {
        value != 0
    } else if (value is Double) {
        value != 0.0
    } else value != null
}
