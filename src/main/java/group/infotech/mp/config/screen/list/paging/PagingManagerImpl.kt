package group.infotech.mp.config.screen.list.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.context.MpContext

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Стандартная фабрика [Pager].
 */
internal class PagingManagerImpl(
    private val queryManager: QueryManager,
) : PagingManager {

    override fun pagingData(
        queryName: String,
        dataRowFactory: (ResourceId, ResourceId, String, ResourceId?) -> RowValueObject,
        pageSize: Int,
        initialRowIndex: Int,
        initialPageSize: Int,
        prefetchDistance: Int,
        queryContextProvider: () -> MpContext,
        invalidationEvents: Flow<Unit>?,
        executeRequest: (suspend (page: Int) -> Int)?,
    ): Flow<PagingData<RowValueObject>> {
        val query = queryManager.getQuery(queryName)
        val pagedQuery = queryManager.pagingService.buildPagedQuery(query)
        val executeQuery = { limit: Int, offset: Int ->
            queryManager.executePagedQuery(
                query = pagedQuery,
                limit = limit,
                offset = offset,
                context = queryContextProvider(),
                dataRowFactory = dataRowFactory,
                additionalInput = mapOf(
                    "offset" to offset,
                    "limit" to limit,
                ),
            )
        }
        val pageCalculator = PagingPageCalculator(pageSize)
        val initialPage = pageCalculator.pageOfIndex(initialRowIndex)
        var currentSource: PagingSource? = null

        val config = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = prefetchDistance,
            enablePlaceholders = false,
        )
        val pager = Pager(
            config = config,
            initialKey = initialPage,
            pagingSourceFactory = {
                PagingSource(
                    pageSize = pageSize,
                    pageCalculator = pageCalculator,
                    executeQuery = executeQuery,
                ).also { currentSource = it }
            },
            remoteMediator = executeRequest?.let {
                PagingMediator(pageCalculator, it)
            },
        )
        val baseFlow = pager.flow
        return if (invalidationEvents != null) {
            channelFlow {
                coroutineScope {
                    launch {
                        baseFlow.collect { send(it) }
                    }
                    launch {
                        invalidationEvents.collect {
                            currentSource?.invalidate()
                        }
                    }
                }
            }
        } else {
            baseFlow
        }
    }
}
