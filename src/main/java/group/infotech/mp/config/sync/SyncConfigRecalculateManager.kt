/*
 * Refills a target table from a configured query. The QueryManager builds the query's select SQL
 * and its bound parameters from the MpContext. An insert-from-select header naming the matched
 * columns goes in front of that SQL, and the whole statement runs in one execute, after which the
 * table is marked as updated.
 */
package group.infotech.mp.config.sync

import group.infotech.android.debugflags.DebugFlags
import group.infotech.android.sqlite.preparedstatement.execute
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.config.query.MpContextParamProviderKt
import group.infotech.mp.config.query.system.query.components.selectentry.SelectEntry
import group.infotech.mp.config.table.SqlBuilder
import group.infotech.mp.config.table.TableConfigManager
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.db.MpDatabaseKt

class SyncConfigRecalculateManager(
    private val db: MpDatabase,
    private val queryManager: QueryManager,
    private val tableConfigManager: TableConfigManager,
    private val sqlBuilder: SqlBuilder
) {
    fun recalculate(
        recalculate: SyncConfig.Recalculate,
        context: MpContext
    ) {
        val table = tableConfigManager.getTable(recalculate.table)
        val query = queryManager.getQuery(recalculate.query)

        val sql = queryManager.buildQuerySql(
            query,
            MpContextParamProviderKt.toQueryParamProvider(context)
        )

        val args = queryManager.getQueryParameters(
            query,
            MpContextParamProviderKt.toQueryParamProvider(context)
        ).toTypedArray()

        // Column names follow the order of the query's select entries, so the insert column list
        // lines up position by position with the selected values.
        val cols = query.select.map {
            val colName = SelectEntry.Companion().getColumnNameOrThrow(it as SelectEntry)

            // A selected column missing from the target table fails with IllegalArgumentException
            // before anything is written.
            require(table.columns.any { it.name == colName }) {
                "Every select component of sync.recalculate must have matching column in target table: '$colName'"
            }

            colName
        }

        val statement = "${sqlBuilder.insertFromSelect(
            table = table.name,
            columns = cols
        )}\n\n$sql"

        if (DebugFlags.DEBUG) {
        }

        db.execute(statement, args)
        // Reported only after execute returns, so an exception from execute skips the update
        // notice.
        MpDatabaseKt.tableUpdated(db, recalculate.table)
    }
}
