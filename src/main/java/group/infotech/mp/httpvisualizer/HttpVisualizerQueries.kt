/*
 * Keeps a log of HTTP exchanges in the sys_http_visualizer table through SQLDelight. The list
 * query returns summary columns newest first, and getById returns one full row. insert and
 * deleteOlderThan change the table and then call notifyQueries with the table name, so listeners
 * of queries on it are told to re-query. Typed overloads hand cursor columns by position to a
 * caller's mapper, and the short overloads pass the row classes' constructors.
 */
package group.infotech.mp.httpvisualizer

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/** The queries of HttpVisualizer.sq on sys_http_visualizer (DatabaseImpl.Schema), as SQLDelight generates them. */
public class HttpVisualizerQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Positions 0 to 7 follow the SELECT list; the first four columns are read with !! as non-null,
   * and the rest may be null.
   */
  public fun <T : Any> HttpVisialuzerRequestPlain(mapper: (
    id: Long,
    timestamp: Long,
    took: Long,
    method: String,
    path: String?,
    query: String?,
    response_code: Long?,
    response_body_size: Long?,
  ) -> T): Query<T> = Query(-1_232_810_416, arrayOf("sys_http_visualizer"), driver, "HttpVisualizer.sq",
      "HttpVisialuzerRequestPlain", """
      |SELECT id, timestamp, took, method, path, query, response_code, response_body_size
      |FROM sys_http_visualizer
      |ORDER BY timestamp DESC
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getLong(7)
    )
  }

  public fun HttpVisialuzerRequestPlain(): Query<HttpVisialuzerRequestPlain> = HttpVisialuzerRequestPlain(::HttpVisialuzerRequestPlain)

  /**
   * SELECT * is read by position, so this mapping depends on the table's column order, with
   * request_body_size at 10 and response_body_size at 13.
   */
  public fun <T : Any> getById(id: Long, mapper: (
    id: Long,
    timestamp: Long,
    took: Long,
    https: Boolean,
    method: String,
    host: String,
    path: String?,
    query: String?,
    request_headers: String,
    request_body: String?,
    request_body_size: Long?,
    response_headers: String?,
    response_body: String?,
    response_body_size: Long?,
    response_code: Long?,
    response_error: String?,
  ) -> T): Query<T> = GetByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getBoolean(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8)!!,
      cursor.getString(9),
      cursor.getLong(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getLong(14),
      cursor.getString(15)
    )
  }

  public fun getById(id: Long): Query<Sys_http_visualizer> = getById(id, ::Sys_http_visualizer)

  /**
   * Parameter names differ from the columns: SentRequestAt fills timestamp, Delay fills took, Code
   * fills response_code and Error fills response_error. The result holds the driver's count of
   * changed rows.
   */
  public fun insert(
    SentRequestAt: Long,
    Delay: Long,
    IsHttps: Boolean,
    Method: String,
    Host: String,
    Path: String?,
    Query: String?,
    RequestHeaders: String,
    RequestBody: String?,
    ResponseHeaders: String?,
    ResponseBody: String?,
    Code: Long?,
    Error: String?,
    RequestSize: Long?,
    ResponseSize: Long?,
  ): QueryResult<Long> {
    val result = driver.execute(1_505_317_542, """
        |INSERT INTO sys_http_visualizer(timestamp, took, https, method, host, path, query, request_headers, request_body,
        |    response_headers, response_body, response_code, response_error, request_body_size, response_body_size)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 15) {
          // Indexes are zero-based and must follow the column list above; null arguments are bound
          // as SQL NULL.
          bindLong(0, SentRequestAt)
          bindLong(1, Delay)
          bindBoolean(2, IsHttps)
          bindString(3, Method)
          bindString(4, Host)
          bindString(5, Path)
          bindString(6, Query)
          bindString(7, RequestHeaders)
          bindString(8, RequestBody)
          bindString(9, ResponseHeaders)
          bindString(10, ResponseBody)
          bindLong(11, Code)
          bindString(12, Error)
          bindLong(13, RequestSize)
          bindLong(14, ResponseSize)
        }
    notifyQueries(1_505_317_542) { emit ->
      emit("sys_http_visualizer")
    }
    return result
  }

  public fun deleteOlderThan(timestamp: Long): QueryResult<Long> {
    // The comparison is strictly less-than: with 1000, a row at 999 is removed and a row at 1000
    // is kept.
    val result = driver.execute(-1_001_454_235, """DELETE FROM sys_http_visualizer WHERE timestamp < ?""", 1) {
          bindLong(0, timestamp)
        }
    notifyQueries(-1_001_454_235) { emit ->
      emit("sys_http_visualizer")
    }
    return result
  }

  /**
   * Listens on the whole table, so any insert or delete here notifies it even when its own row is
   * untouched.
   */
  private inner class GetByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("sys_http_visualizer", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("sys_http_visualizer", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_695_418_807, """SELECT * FROM sys_http_visualizer WHERE id = ?""", mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "HttpVisualizer.sq:getById"
  }
}
