/*
 * Runs query definitions through a shared QueryManager and returns rows built by a caller-supplied
 * mapper. Each execution first passes the caller's context through the injected provider, then
 * calls the manager with an empty parameter map; the single-row variant runs the full query and
 * keeps its first row, or null when none come back.
 */
package group.infotech.mp.config.query

import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.datarow.DataRow

abstract class QueryExecutorForDataRow(
    protected val queryContextProvider: (MpContext) -> MpContext,
    protected val queryManager: QueryManager
)
 {

    /**
     * @see QuerySystemService.getQuery
     */
    fun getQuery(name: String): QueryDefinition {
        return queryManager.getQuery(name)
    }

    /**
     * @see QueryManager.executeQuery
     */
    fun <ROW : DataRow> executeQueryForRowOrNull(
        queryDefinition: QueryDefinition,
        resultMapper: (Array<Any?>, Array<String>, Int, IntArray) -> ROW,
        context: MpContext = EmptyMpContext,
    ): ROW? = executeQueryForRows(queryDefinition, resultMapper, context).firstOrNull()

    /**
     * @see QueryManager.executeQuery
     */
    fun <ROW : DataRow> executeQueryForRows(
        queryDefinition: QueryDefinition,
        resultMapper: (Array<Any?>, Array<String>, Int, IntArray) -> ROW,
        context: MpContext = EmptyMpContext,
    ): List<ROW> {
        // The manager sees only the provider's result, so even the default EmptyMpContext goes
        // through the provider.
        val newContext = queryContextProvider(context)
        @Suppress("UNCHECKED_CAST")
        return queryManager.executeQuery(queryDefinition, newContext, resultMapper, emptyMap()) as List<ROW>
    }
}
