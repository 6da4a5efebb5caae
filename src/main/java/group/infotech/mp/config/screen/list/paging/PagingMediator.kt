/*
 * Remote mediator that asks an external request to fetch the next page once the local pages run
 * out, and reports the end when a request yields fewer items than a page. Initial refresh is
 * skipped and prepends always end at once. calculatePage returns either a page number or a
 * finished result, and load passes any finished result straight back without calling the request.
 */
package group.infotech.mp.config.screen.list.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

@OptIn(ExperimentalPagingApi::class)
class PagingMediator(
    private val pageCalculator: PagingPageCalculator,
    private val executeRequest: suspend (page: Int) -> Int,
) : RemoteMediator<Int, Any>() {

    /**
     * With SKIP_INITIAL_REFRESH the Pager does not call load with REFRESH when it starts.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.SKIP_INITIAL_REFRESH

    /**
     * Возвращает номер загружаемой страницы либо готовый [MediatorResult].
     */
    fun calculatePage(
        loadType: LoadType,
        state: PagingState<Int, Any>,
    ): Any {
        val firstPage = pageCalculator.firstPage
        val currentPage = pageCalculator.currentPage(state)
        val pageLimit = state.config.pageSize
        return when (loadType) {
            LoadType.REFRESH -> {
                currentPage ?: firstPage
            }

            LoadType.PREPEND -> {
                MediatorResult.Success(endOfPaginationReached = true)
            }

            LoadType.APPEND -> {
                // No pages loaded yet, so fetching starts from the first page.
                val lastItem = state.pages.lastOrNull() ?: return firstPage
                // A page size of Int.MAX_VALUE means one page holds all data, so once any item is
                // loaded nothing more is requested.
                if (pageLimit == Int.MAX_VALUE && lastItem.data.isNotEmpty()) {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                val itemCount = state.pages.sumOf { it.data.size }
                val lastClientId = itemCount - 1
                if (lastClientId == -1) {
                    return firstPage
                }
                // Example with pageLimit 20: 40 items loaded with 20 in the last page gives the
                // page of index 39 plus one; 35 items with 15 in the last page refetches the page
                // of index 34, which is not yet full.
                pageCalculator.pageOfIndex(lastClientId) + if (lastItem.data.size % pageLimit == 0) 1 else 0
            }

        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Any>,
    ): MediatorResult {
        val pageLimit = state.config.pageSize
        val result = calculatePage(loadType, state)
        if (result is MediatorResult) {
            return result
        }
        val page = result as Int

        return try {
            val loadedItems = executeRequest.invoke(page)
            // Fewer items than the page size mark the end; with pageLimit 20, a request returning
            // 12 sets endOfPaginationReached to true.
            MediatorResult.Success(loadedItems < pageLimit)
        } catch (ex: Throwable) {
            MediatorResult.Error(ex)
        }
    }

}
