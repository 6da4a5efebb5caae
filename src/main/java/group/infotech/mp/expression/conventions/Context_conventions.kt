/*
 * Wraps one array item in an MpContext, so expressions evaluated per item see the item's keys
 * before those of the enclosing context.
 */
package group.infotech.mp.expression.conventions

import group.infotech.mp.context.MpContext
import group.infotech.mp.context.MpContextWithKeys

// "it" resolves to the item itself; map entries expose "key" and "value"; other keys fall back to the outer context
fun Any?.toArrayIterationItemContext(context: MpContext): MpContext {
    val item = this
    if (item is MpContextWithKeys) {
        return MpContext { key ->
            if ("it" == key) {
                return@MpContext item
            }
            val value = item.get(key)
            // Only a null result falls through, so a key the item holds with a null value yields
            // the outer context's value of that name.
            if (value == null) context.get(key) else value
        }
    }
    if (item is Map<*, *>) {
        return MpContext { key ->
            if ("it" == key) {
                return@MpContext item
            }
            val value = item.get(key)
            if (value == null) context.get(key) else value
        }
    }
    // Entries answer "key" and "value" but not "it", and every other name goes straight to the
    // outer context.
    if (item is Map.Entry<*, *>) {
        return MpContext { key ->
            if ("key" == key) {
                return@MpContext item.key
            }
            if ("value" == key) {
                return@MpContext item.value
            }
            context.get(key)
        }
    }
    // Any other item, null included, adds only "it" on top of the outer context.
    return MpContext { key ->
        if ("it" == key) {
            return@MpContext item
        }
        context.get(key)
    }
}
