/*
 * Carries a simple list search's settings: rows pair each value with a string, and the
 * continuation receives the result.
 */
package group.infotech.mp.functions.search

import kotlinx.coroutines.CancellableContinuation

data class SimpleSearchContext(

    val title: String?,

    val rows: List<Pair<Any?, String>>,

    val initialSelection: List<Any?>,

    val multiselect: Boolean,

    val allowEmpty: Boolean,

    val continuation: CancellableContinuation<Any?>,

    )
