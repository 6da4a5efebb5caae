package group.infotech.mp.config.query

import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext

abstract class QueryExecutorForDataRow<TABLE, ROW : Any, ID : Any, MODEL : DataEntity<ID, TABLE, ROW>>(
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
    fun executeQueryForRowOrNull(
        queryDefinition: QueryDefinition,
        resultMapper: ResultRow.() -> ROW,
        context: MpContext = EmptyMpContext,
    ): ROW? = executeQueryForRows(queryDefinition, resultMapper, context).firstOrNull()

    /**
     * @see QueryManager.executeQuery
     */
    fun executeQueryForRows(
        queryDefinition: QueryDefinition,
        resultMapper: ResultRow.() -> ROW,
        context: MpContext = EmptyMpContext,
    ): List<ROW> {
        val newContext = queryContextProvider(context)
        return queryManager.executeQuery(queryDefinition, newContext, resultMapper)
    }
}
