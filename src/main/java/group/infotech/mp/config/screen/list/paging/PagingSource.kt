/*
 * Loads items forward through the supplied query, keyed by one-based page numbers; a refresh
 * restarts at the anchor's page found by the calculator.
 */
package group.infotech.mp.config.screen.list.paging

import androidx.paging.PagingState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PagingSource(
    val pageSize: Int,
    val pageCalculator: PagingPageCalculator,
    val executeQuery: (limit: Int, offset: Int) -> List<Any>
) : androidx.paging.PagingSource<Int, Any>() {
    /**
     * Cleared by the first load, whatever key that load has.
     */
    private var first = AtomicBoolean(true)

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
        pageCalculator.currentPage(state)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val rawPage = params.key ?: pageCalculator.firstPage
        // The first load fetches everything from the start up to the requested page
        val (page, limit, offset) = if (first.getAndSet(false))
            // With key 3 and page size 20 this reads 80 items from offset 0 and sets next key 5,
            // skipping pages already covered.
            listOf(rawPage + 2, pageSize * (rawPage + 1), 0)
        else
            listOf(rawPage + 1, pageSize, pageCalculator.firstIndexOfPage(rawPage))

        return try {
            val data = withContext(Dispatchers.Default) {
                executeQuery(limit, offset)
            }
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = if (data.size == limit) page else null
            )
        } catch (ex: Throwable) {
            LoadResult.Error(ex)
        }
    }
}
