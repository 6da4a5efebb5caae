/*
 * Merges MpContexts into one CombinedMpContextImpl over an ordered array. plus keeps left before
 * right, returns the other side when one side is EmptyMpContext, and flattens nested combined
 * contexts. add and combineContexts are folds over plus.
 */
package group.infotech.mp.context

operator fun MpContext.plus(right: MpContext): MpContext {
    val left = this
    val empty = EmptyMpContext
    if (right === empty) {
        return left
    }
    if (left === empty) {
        return right
    }
    val leftCombined = left is CombinedMpContext
    if (leftCombined && right is CombinedMpContext) {
        return (left as CombinedMpContext).add(right)
    }
    val contexts: Array<MpContext>
    if (leftCombined) {
        // For example, left [a, b] plus c gives [a, b, c]; if c is a itself, the identity check
        // below leaves [a, b].
        contexts = (left as CombinedMpContext).contexts + right
    } else {
        if (right !is CombinedMpContext) {
            return CombinedMpContextImpl(arrayOf(left, right))
        }
        contexts = arrayOf(left) + right.contexts
    }
    // Drop later duplicates of contexts that already occur earlier
    val array = ArrayList<MpContext>(contexts.size)
    for (mpContext in contexts) {
        if (array.none { it === mpContext }) {
            array.add(mpContext)
        }
    }
    return CombinedMpContextImpl(array.toTypedArray())
}

fun CombinedMpContext.add(context: CombinedMpContext): MpContext {
    var folded: MpContext = this
    for (element in context.contexts) {
        if (element !== context) {
            folded = folded + element
        }
    }
    return folded
}

/**
 * An empty list gives EmptyMpContext, and a one-element list gives that element itself, not a
 * wrapper.
 */
fun combineContexts(list: List<MpContext>): MpContext {
    var combined: MpContext = EmptyMpContext
    for (element in list) {
        combined = combined + element
    }
    return combined
}
