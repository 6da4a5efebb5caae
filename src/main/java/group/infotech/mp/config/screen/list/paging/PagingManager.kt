package group.infotech.mp.config.screen.list.paging

import androidx.paging.PagingData

import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext

import kotlinx.coroutines.flow.Flow

interface PagingManager {
    /**
     * Pages of [query]'s rows, made by [selector], from the page of [initialIndex] on; the query reads [extraSources]'
     * context, each value of [queryFlow] reloads it, and [requestPage], when given, loads a page from the server
     * and answers how many rows it brought.
     */
    fun <T : Any> pagingData(
        query: String,
        selector: (Array<Any?>, Array<String>, Int, IntArray) -> T,
        pageSize: Int,
        initialIndex: Int = 0,
        prefetchDistance: Int = pageSize,
        extraSources: () -> MpContext = { EmptyMpContext },
        queryFlow: Flow<*>? = null,
        requestPage: (suspend (page: Int) -> Int)? = null,
    ): Flow<PagingData<T>>
}
