/*
 * Runs row-level insert, select, update and delete against configured tables. Each method first
 * fetches the table's config from tableManager, then has sqlBuilder produce the SQL text, binds
 * positional parameters in a matching order and runs the statement on db. Each write that executes
 * SQL is then logged through dbStateChangeDebugger, and MpDatabaseKt.tableUpdated is called for
 * that table. The cache map is only touched by onLogout, which clears it.
 */
package group.infotech.mp.config.table

import group.infotech.android.debugflags.DebugFlags
import group.infotech.android.sqlite.preparedstatement.execute
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.db.datarow.DataRow
import group.infotech.mp.config.query.QueryReporter
import group.infotech.mp.db.MpDatabaseKt
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.json.toJson
import group.infotech.mp.login.LogoutStep

class TableRowRepositoryImpl(
  private val db: MpDatabase,
  private val queryReporter: Set<@JvmSuppressWildcards QueryReporter>,
  private val sqlBuilder: SqlBuilder,
  private val dbStateChangeDebugger: DbStateChangeDebugger,
  private val tableManager: TableConfigManager
) : TableRowRepository, LogoutStep {

  private val cache = HashMap<Any, Any?>()

  override fun insert(tableName: String, map: Map<String, Any?>) {

    val tableConfig = tableManager.getTable(tableName)
    // The SQL has one placeholder per configured column. Values are bound in column order, so a
    // column missing from map binds null and keys that are not columns are dropped. For example,
    // columns [id, name] with map {name: "a", x: 1} bind [null, "a"].
    val sql = sqlBuilder.insert(tableName, tableConfig.columns.size)

    db.execute(sql, tableConfig.columns.map { map[it.name] }.toTypedArray())
    dbStateChangeDebugger.debug("insert", tableName, map)

    MpDatabaseKt.tableUpdated(db, tableName)
  }

  override fun select(
    tableName: String,
    columns: Collection<String>,
    query: Map<String, Any?>,
    orderBy: Map<String, Boolean>,
    limit: Long?,
    offset: Long?
  ): List<Map<String, Any?>> {
    tableManager.getTable(tableName)

    // The two flags tell the builder whether to emit limit and offset placeholders. The query
    // values bound below come from the same map as these keys, so they follow the same order.
    val querySql = sqlBuilder.select(tableName, columns, query.keys, orderBy, limit != null, offset != null)

    // limit and offset are bound after the query values, in this order
    var params: Array<Any?> = query.values.toTypedArray<Any?>()
    // For example, query {a: 1}, limit 10 and no offset give params [1, 10].
    if (limit != null) {
      params = params + limit
    }
    if (offset != null) {
      params = params + offset
    }

    val result = db.query(db.prepareStatement(querySql), params, ::DataRow)

    DebugFlags.DEBUG

    // Each DataRow becomes a map from each of its column names to that column's value.
    return result.map { row -> row.columns.associateWith { row[it] } }
  }


  override fun update(tableName: String, row: Map<String, Any?>) {

    val table = tableManager.getTable(tableName)
    val pkColumnName = TableConfigManagerKt.getPkColumn(table)

    // Throws IllegalArgumentException if the row has no non-null value under the primary-key
    // column.
    val id = requireNotNull(row[pkColumnName]) { "update row id is null: pk=$pkColumnName, row=$row" }

    val values = arrayListOf<Any?>()
    val fieldNames = arrayListOf<String>()

    // Only keys that name a table column and are not the primary key become SET fields, and values
    // stays index-aligned with fieldNames.
    row.entries.forEach { (k, v) ->
      if (table.columns.any { it.name == k }) {
        if (k != pkColumnName) {
          values.add(v)
          fieldNames.add(k)
        }
      }
    }

    // When there is nothing to set, no SQL runs, nothing is logged and tableUpdated is not called.
    if (fieldNames.isEmpty()) {
      return
    }

    // The id goes last because it binds the WHERE placeholder that follows the SET values. For
    // example, row {id: 5, name: "b", junk: 1} gives fieldNames [name] and values ["b", 5].
    values.add(id)

    val sql = sqlBuilder.update(tableName, fieldNames, pkColumnName)
    db.execute(sql, values.toTypedArray())
    dbStateChangeDebugger.debug("update", tableName, row)

    MpDatabaseKt.tableUpdated(db, tableName)
  }


  override fun delete(tableName: String, pk: Any) {
    val pkColumnName = TableConfigManagerKt.getPkColumn(tableManager.getTable(tableName))

    val sql = sqlBuilder.delete(tableName, pkColumnName)
    db.execute(sql, arrayOf<Any?>(pk))
    dbStateChangeDebugger.debug("delete", tableName, pk)

    MpDatabaseKt.tableUpdated(db, tableName)
  }

  override fun delete(tableName: String, idList: List<Any>) {
    val pkColumnName = TableConfigManagerKt.getPkColumn(tableManager.getTable(tableName))

    val sql = sqlBuilder.deleteMultiple(tableName, pkColumnName)

    // The whole id list is bound as a single JSON-encoded parameter, not one placeholder per id.
    db.execute(sql, arrayOf(idList.toJson()))
    dbStateChangeDebugger.debug("delete", tableName, idList)

    MpDatabaseKt.tableUpdated(db, tableName)
  }

  override fun delete(tableName: String) {
    tableManager.getTable(tableName)

    val sql = sqlBuilder.delete(tableName)
    db.execute(sql)
    dbStateChangeDebugger.debug("delete", tableName)

    MpDatabaseKt.tableUpdated(db, tableName)
  }

  override fun onLogout() {
    cache.clear()
  }

}
