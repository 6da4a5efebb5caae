package group.infotech.mp.functions.search

import kotlinx.coroutines.CancellableContinuation

internal data class SimpleSearchContext(

    val title: String?,

    val rows: List<Pair<String, Boolean?>>,

    val initialSelection: List<Int>,

    val multiselect: Boolean,

    val allowEmpty: Boolean,

    val continuation: CancellableContinuation<*>,

    )
