/*
 * Extensions that let callers pass SQL text instead of a prepared statement: each string is
 * compiled with prepareStatement and handed to the manager's statement-based query or execute.
 * Query results are built as DataRow objects through the constructor reference.
 */
package group.infotech.android.sqlite.preparedstatement

import group.infotech.android.sqlite.datarow.DataRow

@JvmName("query")
fun SQLiteSimplePreparedStatementManager.query(sql: String): List<DataRow> = query(
    prepareStatement(sql), null, ::DataRow
)

@JvmName("query")
fun SQLiteSimplePreparedStatementManager.query(
    sql: String,
    params: Array<Any?>?
): List<DataRow> = query(prepareStatement(sql), params, ::DataRow)

fun SQLiteSimplePreparedStatementManager.query(
    sta: SQLiteSimplePreparedStatement,
    params: Array<Any?>?
): List<DataRow> = query(sta, params, ::DataRow)

/**
 * Single-argument form passes null as params to the two-argument execute below.
 */
@JvmName("execute")
fun SQLiteSimplePreparedStatementManager.execute(sql: String) = execute(sql, null)

@JvmName("execute")
fun SQLiteSimplePreparedStatementManager.execute(sql: String, params: Array<Any?>?) {
    execute(prepareStatement(sql), params)
}
