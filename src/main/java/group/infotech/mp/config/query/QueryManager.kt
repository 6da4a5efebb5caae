package group.infotech.mp.config.query

import group.infotech.mp.config.query.system.QuerySystemService
import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.context.MpContext

import kotlin.collections.emptyMap
import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow

interface QueryManager : QuerySystemService {

    /**
     * @see QuerySystemService.getQuery
     */
    fun getQuery(name: String): QueryDefinition

    /**
     * @param query Query definition
     * @param context Context data
     * @param resultRow Result row mapper
     * @param values Placeholder values
     *
     * @see MpContext
     * @see QueryDefinition
     * @see ResultRow
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> executeQuery(
        query: QueryDefinition,
        context: MpContext,
        resultRow: ResultRow.() -> T,
        values: Map<String, Any?> = emptyMap(),
    ): List<T>

    fun <T : Any> executePagedQuery(
        query: QueryDefinition,
        limit: Long,
        offset: Long,
        context: MpContext,
        resultRow: ResultRow.() -> T,
        values: Map<String, Any?>,
    ): List<T>

    /**
     * @param query Query definition
     * @param context Context data
     * @param resultRow Result row mapper
     * @param interval Interval for observing data
     * @param values Placeholder values
     *
     * @see MpContext
     * @see QueryDefinition
     * @see ResultRow
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> observerQuery(
        query: QueryDefinition,
        context: MpContext,
        resultRow: ResultRow.() -> T,
        interval: Duration,
        values: Map<String, Any?>,
    ): Flow<T>
}
