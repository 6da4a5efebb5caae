/*
 * Exposes a MutableState passed as owner as a mutable property reference named value, whose get
 * reads that state's current value.
 */
package group.infotech.mp.functions.search

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.MutablePropertyReference0Impl

class SearchScreenSearchPagingDataClosure1x1x3(owner: Any?): MutablePropertyReference0Impl(
    owner, MutableState::class.java, "value", "getValue()Ljava/lang/Object;", 0) {
    override fun get(): Any? {
        return (receiver as MutableState<*>).value
    }
}
