package group.infotech.mp.config.query

import group.infotech.mp.config.query.system.QuerySystemService
import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.datarow.DataRow

import kotlin.collections.emptyMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.Flow

/** Makes a result row from the values, the column names and the column lookup of a statement (as [DataRow] takes them). */
typealias Mapper = (Array<Any?>, Array<String>, Int, IntArray) -> DataRow

interface QueryManager : QuerySystemService {

    /**
     * @param name Query code
     */
    fun getQuery(name: String): QueryDefinition

    /**
     * @param definition Query definition
     * @param ctx Context data
     * @param mapper Result row mapper
     * @param args Extra values for the log (e.g. the query code)
     *
     * @see MpContext
     * @see QueryDefinition
     * @see Mapper
     */
    fun executeQuery(
        definition: QueryDefinition,
        ctx: MpContext,
        mapper: Mapper,
        args: Map<String, Any?>,
    ): List<Any?>

    fun executePagedQuery(
        query: QueryDefinition,
        limit: Long,
        offset: Long,
        context: MpContext,
        dataRowFactory: Mapper,
        additionalInput: Map<String, Any?>,
    ): List<Any?>

    /**
     * @param definition Query definition
     * @param ctx Context data
     * @param mapper Result row mapper
     * @param maxFlushInterval Interval for observing data
     * @param args Extra values for the log
     *
     * @see MpContext
     * @see QueryDefinition
     * @see Mapper
     */
    fun observerQuery(
        definition: QueryDefinition,
        ctx: MpContext,
        mapper: Mapper,
        maxFlushInterval: Duration,
        args: Map<String, Any?>,
    ): Flow<List<Any?>>
}

fun QueryManager.executeQuery(
    code: String,
    ctx: MpContext = EmptyMpContext,
    args: Map<String, Any?> = emptyMap(),
): List<DataRow> {
    val query = getQuery(code)
    return executeQuery(
        definition = query,
        ctx = ctx,
        mapper = ::DataRow,
        args = args,
    ) as List<DataRow>
}

fun QueryManager.executeQuery(
    query: QueryDefinition,
    ctx: MpContext,
    args: Map<String, Any?>,
): List<DataRow> {
    return executeQuery(
        definition = query,
        mapper = ::DataRow,
        ctx = ctx,
        args = args,
    ) as List<DataRow>
}

fun QueryManager.observerQuery(
    query: Any,
    ctx: MpContext = EmptyMpContext,
    maxFlushInterval: Duration = 5.toDuration(DurationUnit.SECONDS),
    args: Map<String, Any?> = emptyMap(),
): Flow<*> {
    val definition = if (query is String) getQuery(query) else query as QueryDefinition
    return observerQuery(
        definition = definition,
        ctx = ctx,
        maxFlushInterval = maxFlushInterval,
        mapper = ::DataRow,
        args = args,
    )
}

operator fun QueryManager.provideDelegate(thisRef: Any?, prop: KProperty<*>) = ReadOnlyProperty<Any?, QueryDefinition> { _, property -> getQuery(property.name) }
