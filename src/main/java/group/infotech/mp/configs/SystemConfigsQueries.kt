/*
 * Reads and writes the sys_configs table, where each row pairs a code and a type with a json blob.
 * The read methods return Query objects whose SQL runs only when executed. setConfig and deleteAll
 * run at once on the driver. Both query classes listen on the sys_configs key, and both writes
 * notify that key after running, so observers of either query are told to re-run after any change.
 */
package group.infotech.mp.configs

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class SystemConfigsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Yields at most one blob, because Schema.create makes the code and type pair the primary key.
   * The !! relies on json being NOT NULL.
   */
  public fun getConfig(code: String, type: String): Query<ByteArray> = GetConfigQuery(code, type) {
      cursor ->
    cursor.getBytes(0)!!
  }

  /**
   * Cursor columns 0 and 1 follow the SELECT order, code then json, and the mapper turns each row
   * into the caller's type.
   */
  public fun <T : Any> getConfigsByType(type: String, mapper: (
    code: String,
    json: ByteArray,
  ) -> T): Query<T> = GetConfigsByTypeQuery(type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getBytes(1)!!
    )
  }

  public fun getConfigsByType(type: String): Query<GetConfigsByType> = getConfigsByType(type) {
      code, json ->
    GetConfigsByType(
      code,
      json
    )
  }

  public fun setConfig(
    code: String,
    type: String,
    json: ByteArray,
  ): QueryResult<Long> {
    // The INSERT names no columns, so the values bind in table order: code, type, json. The key is
    // declared ON CONFLICT REPLACE, so setting an existing code and type overwrites its json
    // instead of failing.
    val result = driver.execute(-646544531, """
        |INSERT INTO sys_configs
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, code)
          bindString(1, type)
          bindBytes(2, json)
        }
    // Runs only after the write, so listeners re-query data that already holds the change.
    notifyQueries(-646544531) { emit ->
      emit("sys_configs")
    }
    return result
  }

  public fun deleteAll(): QueryResult<Long> {
    // Removes every row. The result carries the row count the driver reports.
    val result = driver.execute(-1131888353, """DELETE FROM sys_configs""", 0)
    notifyQueries(-1131888353) { emit ->
      emit("sys_configs")
    }
    return result
  }

  public inner class GetConfigQuery<out T : Any>(
    public val code: String,
    public val type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listening on the table name means any write to sys_configs re-triggers this query, not only
     * writes to this code and type.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("sys_configs", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("sys_configs", listener = listener)
    }

    /**
     * Binds code to index 0 and type to index 1, matching the order of the two placeholders.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-431927455, """
    |SELECT json
    |FROM sys_configs
    |WHERE code = ?
    |AND type = ?
    """.trimMargin(), mapper, 2) {
      bindString(0, code)
      bindString(1, type)
    }

    override fun toString(): String = "SystemConfigs.sq:getConfig"
  }

  public inner class GetConfigsByTypeQuery<out T : Any>(
    public val type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("sys_configs", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("sys_configs", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-760780797, """
    |SELECT
    |code,
    |json
    |FROM sys_configs
    |WHERE type = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, type)
    }

    override fun toString(): String = "SystemConfigs.sq:getConfigsByType"
  }
}
