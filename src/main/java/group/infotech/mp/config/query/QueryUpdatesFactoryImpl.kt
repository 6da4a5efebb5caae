/*
 * Builds a flow that fires when a database table change affects any of the given queries. isUpdate
 * filters the updates from MpDatabase, sending system-table updates to isSyncTypeUpdate and all
 * others to isTableUpdated. Extra flows are merged in, the result is sampled once per period, and
 * Unit can be emitted first.
 */
package group.infotech.mp.config.query

import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.db.TableUpdate
import group.infotech.mp.entitysyncstatus.EntitySyncStatusTableUpdateMetadata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.sample

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.time.Duration

@Singleton
class QueryUpdatesFactoryImpl @Inject constructor(
    private val db: MpDatabase,
): QueryUpdatesFactory {
    override fun createQueryUpdates(
        queries: List<QueryDefinition>,
        period: Duration,
        extraFlows: List<Flow<Any>>?,
        emitInitial: Boolean
    ): Flow<*> {
val flow = db.tableUpdates.filter { queries.isUpdate(it) }
        // A null or empty extraFlows leaves the table flow on its own. Otherwise values from every
        // extra flow are interleaved with the table updates.
        val merge = if (extraFlows.isNullOrEmpty()) flow else (extraFlows + flow).merge()
        // sample emits only the latest value from each period. Five updates inside one period give
        // one emission, and a period with no values gives none.
        val sampledFlow = merge.sample(period)
        // onStart emits Unit before any sampled value, so collectors get a first signal without
        // waiting for an update or a full period.
        return if (emitInitial) sampledFlow.onStart {
            emit(Unit)
        } else sampledFlow
    }

    fun List<QueryDefinition>.isUpdate(update: TableUpdate) =
        when (update){
        is TableUpdate.SystemTableUpdate -> isSyncTypeUpdate(update)
        else -> isTableUpdated(update)
    }

    // Matches by hash codes: a query is affected when it uses the updated table
    // and one of its string constants is the updated entity or sync type.
    fun List<QueryDefinition>.isSyncTypeUpdate(update: TableUpdate.SystemTableUpdate): Boolean{
        val tableHash = update.table.hashCode()
        // This cast throws ClassCastException for a system-table update whose metadata is of
        // another type.
        val updateMetadata = update.metadata as EntitySyncStatusTableUpdateMetadata
        val entityHash = updateMetadata.entity.hashCode()
        // A null sync_type becomes hash 0. Constants hashing to 0 are skipped below, so a null
        // sync type can match only through the entity.
        val syncTypeHash = updateMetadata.sync_type?.hashCode() ?: 0

        var queryWithTable: QueryDefinition
        for (index in 0 until size) {
            queryWithTable = this[index]
            val tableNames = queryWithTable.usedTableNames
            val constants = queryWithTable.stringConstants
            for (tableIndex in 0 until tableNames.size) {
                if (tableNames[tableIndex].hashCode() != tableHash) continue
                val count = constants.size
                var hash: Int
                for (constantIndex in 0 until count) {
                    hash = constants[constantIndex].hashCode()
                    if (hash == 0) continue
                    if (hash == entityHash) return true
                    if (hash == syncTypeHash) return true
                }
                // Only the first table name that matches is checked for each query. Once its
                // constants are scanned without a hit, the loop moves on to the next query.
                break
            }
        }

        return false
    }

    // Matches the updated table against the tables used by the queries by hash code.
    fun List<QueryDefinition>.isTableUpdated(update: TableUpdate): Boolean {
        val updateHash = update.table.hashCode()
        var queryWithTable: QueryDefinition
        // For an empty list the range is 0..-1, which is empty, so the method returns false.
        for (i in 0..(size - 1)) {
            queryWithTable = this[i]
            val tableNames = queryWithTable.usedTableNames
            for (tableIndex in 0 until tableNames.size) {
                if (tableNames[tableIndex].hashCode() == updateHash) return true
            }
        }
        return false
    }
}
