/*
 * Converts between one-based page numbers and zero-based item indexes for a fixed page size, and
 * finds the page holding the paging anchor.
 */
package group.infotech.mp.config.screen.list.paging

import androidx.paging.PagingState

class PagingPageCalculator(
    val pageSize: Int
) {
    val firstPage: Int
        get() = 1

    fun currentPage(state: PagingState<Int, *>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            pageOfIndex(
                anchorPosition.coerceAtMost(
                    state.pages.sumOf { it.data.size } - 1
                )
            )
        }

    /**
     * Index 45 with page size 20 gives 45 / 20 + 1 = page 3.
     */
    fun pageOfIndex(index: Int): Int =
        index / pageSize + 1

    fun firstIndexOfPage(page: Int): Int =
        (page - 1) * pageSize

    companion object
}
