/*
 * Builds a flow of paged rows for a named query, with each page fetched by limit and offset and
 * each row mapped through the selector. The paged query definition is built once per call and
 * shared by every source the Pager creates. The source factory records the newest source in a
 * local variable. When queryFlow is given, each of its emissions invalidates that source, so the
 * Pager asks the factory for a new one and reloads, while pager output keeps being forwarded. A
 * remote mediator is attached only when requestPage is supplied.
 */
package group.infotech.mp.config.screen.list.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import group.infotech.mp.config.query.Mapper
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

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> pagingData(
        query: String,
        selector: (Array<Any?>, Array<String>, Int, IntArray) -> T,
        pageSize: Int,
        initialIndex: Int,
        prefetchDistance: Int,
        extraSources: () -> MpContext,
        queryFlow: Flow<*>?,
        requestPage: (suspend (page: Int) -> Int)?,
    ): Flow<PagingData<T>> {
        val definition = queryManager.pagingService.buildPagedQuery(queryManager.getQuery(query))
        // extraSources is called on every page load, so each query runs with the context current
        // at that moment; limit and offset go both to the query call and into the additional input
        // map.
        val executeQuery = { limit: Int, offset: Int ->
            queryManager.executePagedQuery(
                query = definition,
                limit = limit.toLong(),
                offset = offset.toLong(),
                context = extraSources(),
                dataRowFactory = selector as Mapper,
                additionalInput = mapOf(
                    "offset" to offset,
                    "limit" to limit,
                ),
            ) as List<Any>
        }
        val pageCalculator = PagingPageCalculator(pageSize)
        val initialPage = pageCalculator.pageOfIndex(initialIndex)
        // Holds the source most recently made by the factory, so invalidation always targets the
        // live one; it stays null until the Pager first builds a source, and queryFlow emissions
        // before then do nothing.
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
            remoteMediator = requestPage?.let {
                // The mediator is created only when requestPage is given; without it the list
                // pages over local query results alone.
                PagingMediator(pageCalculator, it)
            },
        )
        val baseFlow = pager.flow as Flow<PagingData<T>>
        return if (queryFlow != null) {
            // Both collectors run inside one coroutineScope, so the flow stays active until both
            // finish; queryFlow completing does not stop page delivery.
            channelFlow {
                coroutineScope {
                    launch {
                        baseFlow.collect { send(it) }
                    }
                    launch {
                        queryFlow.collect {
                            // Invalidating makes the Pager call pagingSourceFactory again, which
                            // replaces currentSource with the new source.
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
