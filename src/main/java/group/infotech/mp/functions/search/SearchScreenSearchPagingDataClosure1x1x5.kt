/*
 * Produces a search context on each call: the given context plus, when inputKey is set, an entry
 * mapping that key to the input's current value.
 */
package group.infotech.mp.functions.search

import androidx.compose.runtime.MutableState

import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.mpContextOf
import group.infotech.mp.context.plus

class SearchScreenSearchPagingDataClosure1x1x5(val context: MpContext, val inputKey: String?, val input: MutableState<*>): () -> MpContext {
    override fun invoke(): MpContext {
        return context + (inputKey?.let { mpContextOf(it to input.value) } ?: EmptyMpContext)
    }
}
