/*
 * Runs a screen's queries and re-runs them on Dispatchers.Default whenever a refresh signal
 * arrives, handing callers both the first result and a flow of later results. Signals come from
 * two sources merged by QueryUpdatesFactory: a fixed 350 ms period, and name lists pushed through
 * notifyQueries into a shared flow. Each query keeps only the name lists that contain one of its
 * parameter codes, or that are empty. Because the shared flow has no replay, names notified while
 * nobody collects are dropped.
 */
package group.infotech.mp.config.screen

import group.infotech.mp.config.query.QueryUpdatesFactory
import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.config.queryinscreen.QueryInScreenExecutor
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.datarow.DataRow
import group.infotech.mp.ui.UiErrorReporter

import java.util.concurrent.CancellationException

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class QueriesImpl(
    private val screenScope: CoroutineScope,
    private val uiErrorReporter: UiErrorReporter,
    private val queryUpdatesFactory: QueryUpdatesFactory,
    private val queryInScreenExecutor: QueryInScreenExecutor,
) : Queries {
    companion object {
        /**
         * Passed as the period to createQueryUpdates.
         */
        private val QUERY_REFRESH_INTERVAL = 350.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * The unlimited extra buffer means tryEmit in notifyQueries never has to suspend for slow
     * collectors, so it can be called from non-suspending code.
     */
    private val _updates = MutableSharedFlow<List<String>>(
        replay = 0,
        extraBufferCapacity = Channel.UNLIMITED
    )

    val updates = _updates.asSharedFlow()

    override fun queryRowAsState(queryRef: String): Pair<Flow<MpContext>, MpContext> {
        // A missing row becomes EmptyMpContext, so neither the initial state nor the emitted
        // values are ever null.
        return observeQueryAsState(queryRef) {
            queryInScreenExecutor.executeQueryForRowOrNull(it, ::DataRow)
                ?: EmptyMpContext
        }
    }

    override fun queryRowsAsState(queryRef: String): Pair<Flow<List<DataRow>>, List<DataRow>> {
        return observeQueryAsState(queryRef) {
            queryInScreenExecutor.executeQueryForRows(it, ::DataRow)
        }
    }

    internal fun <T> observeQueryAsState(
        queryRef: String,
        executeQuery: (QueryDefinition) -> T
    ): Pair<Flow<T>, T> {
        val definition = queryInScreenExecutor.getQuery(queryRef)
        // The second element is computed right away on the caller's thread. Bootstrap is false
        // here because that value already supplies the first result.
        return observeQuery(definition, bootstrap = false, executeQuery) to executeQuery(definition)
    }

    private fun <T> observeQuery(
        definition: QueryDefinition,
        bootstrap: Boolean,
        executeQuery: (QueryDefinition) -> T
    ): Flow<T> {
        return flow {
            queryUpdates(definition = definition, bootstrap = bootstrap).collect {
                // The flow may be collected outside screenScope, so it is stopped here once the
                // screen scope is no longer active.
                if (!screenScope.isActive) {
                    throw CancellationException()
                }

                // The payload of the update is ignored. Each signal just re-runs the whole query.
                emit(executeQuery(definition))
            }
        }
            .catch { throwable ->
                if (throwable !is CancellationException) {
                    uiErrorReporter.reportError(throwable)
                }
                throw CancellationException()
            }
            .flowOn(Dispatchers.Default)
    }

    fun queryUpdates(queryRef: String, bootstrap: Boolean): Flow<*> {
        return queryUpdates(
            definition = queryInScreenExecutor.getQuery(queryRef),
            bootstrap = bootstrap
        )
    }

    override fun queryUpdates(definition: QueryDefinition, bootstrap: Boolean): Flow<*> {
        val filteredUpdates = updates
            .filter { changes ->
                // An empty change list refreshes every query
                if (changes.isEmpty()) {
                    return@filter true
                }

                // For a query with codes [a, b], notifyQueries("a") passes and notifyQueries("c")
                // is dropped.
                val matchingParameters = definition.allParametersCodes
                changes.any { it in matchingParameters }
            }

        return queryUpdatesFactory.createQueryUpdates(
            queries = listOf(definition),
            period = QUERY_REFRESH_INTERVAL,
            extraFlows = listOf(filteredUpdates),
            emitInitial = bootstrap
        )
    }

    override fun notifyQueries(vararg names: String) {
        // Names that arrive with no active collector are lost, because replay is 0.
        _updates.tryEmit(names.toList())
    }
}
