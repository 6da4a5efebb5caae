package group.infotech.mp.config.query

import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.datarow.DataRow

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.Flow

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
    )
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
    )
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
