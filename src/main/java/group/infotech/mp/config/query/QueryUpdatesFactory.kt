/*
 * Declares how to build an update flow from query definitions, a sampling period, optional extra
 * flows and an initial-emission switch.
 */
package group.infotech.mp.config.query

import group.infotech.mp.config.query.system.query.QueryDefinition

import kotlinx.coroutines.flow.Flow

import kotlin.time.Duration

interface QueryUpdatesFactory{
    fun createQueryUpdates(
        queries: List<QueryDefinition>,
        period: Duration,
        extraFlows: List<Flow<Any>>? = null,
        emitInitial: Boolean = true,
    ): Flow<*>
}
