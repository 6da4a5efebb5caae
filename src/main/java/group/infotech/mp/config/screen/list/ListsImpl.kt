/*
 * Builds the rows of a screen's list element from a named query, either as one observed list or as
 * paged data. Both paths accept only a ListElement and choose the item factory by whether the
 * element has calculations. They number each row by position, and when calculations exist they
 * store the calculator's result on the row. The paging path passes query updates, the factory and
 * an optional network page loader to PagingManager, then post-processes every PagingData it emits.
 */
package group.infotech.mp.config.screen.list

import androidx.paging.PagingData
import androidx.paging.map
import group.infotech.android.network.NetworkMonitor
import group.infotech.mp.config.element.Element
import group.infotech.mp.config.queryinscreen.QueryInScreenExecutor
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.Lists
import group.infotech.mp.config.screen.QueriesImpl
import group.infotech.mp.config.screen.ScreenCalculationsManager
import group.infotech.mp.config.screen.list.paging.PagingManager
import group.infotech.mp.context.mpContextOf
import group.infotech.mp.context.plus
import group.infotech.mp.context.toMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.jsonparser.JsonParserManager
import group.infotech.mp.requestcontainer.RequestContainerManager
import group.infotech.mp.screen.ScreenStateManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.slf4j.LoggerFactory

@Suppress("UNUSED")
class ListsImpl(
    private val pagingManager: PagingManager,
    private val screenStateManager: ScreenStateManager,
    private val queryIntegrationImpl: QueriesImpl,
    private val queryInScreenExecutor: QueryInScreenExecutor,
    private val networkMonitor: NetworkMonitor,
    private val calculationsManager: ScreenCalculationsManager,
    private val requestContainerManager: RequestContainerManager
): Lists {
    override fun listItems(element: Element, context: MpContext): Pair<Flow<List<ListItem>>, List<ListItem>> {
        // Any other Element subtype is rejected before destructuring, which relies on
        // ListElement's component order.
        if (element !is ListElement) throw IllegalArgumentException("expected ListElement")
        // The fourth component is the paging definition, which this non-paged path ignores.
        val (_, name, queryName, _, calculations) = element
        return queryIntegrationImpl.observeQueryAsState(queryName) { queryDefinition ->
            if (calculations.isEmpty()) {
                // The counter lives inside the lambda, so every run of the query starts numbering
                // again: three rows get 0, 1 and 2.
                var index = 0
                queryInScreenExecutor
                    .executeQueryForRows(queryDefinition, ListItemImpl.factory(name), context)
                    .onEach { listItemImpl ->
                        listItemImpl.apply {
                            _index = index++
                        }
                    }
            } else {
                var index = 0
                // One calculator is built per query run and shared by all of that run's rows.
                val calculator = calculationsManager.calculator(calculations)
                queryInScreenExecutor
                    .executeQueryForRows(queryDefinition, ListItemWithCalculationsImpl.factory(name), context)
                    .onEach { listItemImpl ->
                        listItemImpl.apply {
                            // The index is set before the calculator runs, so the calculator sees
                            // each row's final position.
                            _index = index
                            calculated = calculator(listItemImpl)
                        }
                        index++
                    }
            }
        }
    }

    override fun listPagingItems(element: Element, initialIndex: Int, context: MpContext): Flow<PagingData<ListItem>> {
        if (element !is ListElement) throw IllegalArgumentException("expected ListElement")
        val (_, name, queryName, pagingElement, calculations) = element
        // Paging is mandatory here; a list without a paging definition fails immediately.
        val pagingDefinition = pagingElement ?: throw IllegalArgumentException("paging not specified for list")
        val (paging, request) = pagingDefinition
        // Both factories return ListItemImpl, so the later code can treat rows uniformly and cast
        // only when calculations exist.
        val factory: (Array<Any?>, Array<String>, Int, IntArray) -> ListItemImpl = if (calculations.isEmpty()) {
            ListItemImpl.factory(name)
        } else {
            ListItemWithCalculationsImpl.factory(name)
        }
        val queryPagingData = queryIntegrationImpl.queryUpdates(queryName, false)
        // With no request definition the callback is null, and pages come only from the query.
        val requestCallback = request?.let { requestPagingDefinition ->
            val (contextFieldKey, requestContainer) = requestPagingDefinition
            // Waits for connectivity, loads the requested page and reports how many rows were parsed
            val requestPage: suspend (Int) -> Int = requestPage@{ pageIndex ->
                while (!networkMonitor.networkState.value.connected) {
                    // Polls connectivity every 100 ms, so the loader suspends for as long as the
                    // device stays offline.
                    delay(100)
                }
                // The page number is put into the context under the configured key, so the request
                // container can read which page to fetch.
                val inputAndQueryContext = (screenStateManager.inputAndState.toMpContext() +
                        mpContextOf(contextFieldKey to pageIndex)) + context
                requestContainerManager.execute(requestContainer, inputAndQueryContext)
                try {
                    val javaReflection = JsonParserManager::class.java
                    // The row count is read through a static method found by reflection;
                    // invoke(null) works only if that method is static.
                    val doGetLastParsedCount = javaReflection.getMethod("doGetLastParsedCount")
                    return@requestPage doGetLastParsedCount.invoke(null) as Int
                } catch (t: Throwable) {
                    LoggerFactory.getLogger(javaClass).error(t.message, t)
                    // Any failure, such as a missing method or a non-Int result, is logged and
                    // reported as zero parsed rows.
                    return@requestPage 0
                }
            }
            requestPage
        }
        // extraSources is a lambda, so the current input and state are read each time it is called
        // rather than captured once.
        val pagingData = pagingManager.pagingData(
            queryName,
            factory,
            paging,
            initialIndex,
            paging,
            extraSources = { screenStateManager.inputAndState.toMpContext() + context },
            queryFlow = queryPagingData,
            requestPage = requestCallback,
        )
        if (calculations.isEmpty()) {
            return pagingData.map { dataPaging ->
                var index = 0
                dataPaging.map<ListItemImpl, ListItem> { listItemImpl ->
                    listItemImpl.apply {
                        _index = index++
                    }
                }
            }
        } else {
            return pagingData.map { dataPaging ->
                val calculator = calculationsManager.calculator(calculations)
                var index = 0
                dataPaging.map<ListItemImpl, ListItem> { listItemImpl ->
                    listItemImpl.apply {
                        (listItemImpl as ListItemWithCalculationsImpl).calculated = calculator(listItemImpl)
                        _index = index++
                    }
                }
            }
        }
    }
}
