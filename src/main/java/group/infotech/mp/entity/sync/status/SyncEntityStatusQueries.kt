/*
 * Reads and writes rows of a sync_status table keyed by entity_id, entity and sync_type, each
 * holding a status string and optional last error text and body. Every write runs through
 * driver.execute and then calls notifyQueries with the table name "sync_status". That call tells
 * any GetStatusQuery listening on the same table name to re-run. Reads return a lazy Query that
 * binds its key and runs only when executed.
 */
package group.infotech.mp.entity.sync.status

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class SyncEntityStatusQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The mapper asserts column 0 is non-null, so a row whose status is NULL throws instead of
   * returning null.
   */
  public fun getStatus(
    entity_id: String,
    entity: String,
    sync_type: String,
  ): Query<String> = GetStatusQuery(entity_id, entity, sync_type) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Works as an upsert: a new row gets NULL error fields, while an existing row changes only
   * status and keeps its last error text and body.
   */
  public fun setStatus(
    entity: String,
    entity_id: String,
    sync_type: String,
    status: String,
  ): QueryResult<Long> {
    val __result = driver.execute(1_475_991_782, """
        |INSERT INTO sync_status VALUES(?, ?, ?, ?, NULL, NULL)
        | ON CONFLICT(entity_id, entity, sync_type) DO UPDATE SET
        | status = excluded.status
        """.trimMargin(), 4) {
      bindString(0, entity)
      bindString(1, entity_id)
      bindString(2, sync_type)
      bindString(3, status)
    }
    // Emitting "sync_status" wakes listeners that GetStatusQuery registered under that name;
    // without it, observed statuses would stay stale after the write.
    notifyQueries(1_475_991_782) { emit ->
      emit("sync_status")
    }
    return __result
  }

  /**
   * A new row starts with status 'NONE'; an existing row keeps its status and only the two error
   * fields are replaced, so passing nulls clears them.
   */
  public fun setLastError(
    entity: String,
    entity_id: String,
    sync_type: String,
    last_error_text: String?,
    last_error_body: String?,
  ): QueryResult<Long> {
    val __result = driver.execute(-839_426_146, """
        |INSERT INTO sync_status VALUES(?, ?, ?, 'NONE', ?, ?)
        | ON CONFLICT(entity_id, entity, sync_type) DO UPDATE SET
        | last_error_text = excluded.last_error_text,
        | last_error_body = excluded.last_error_body
        """.trimMargin(), 5) {
      bindString(0, entity)
      bindString(1, entity_id)
      bindString(2, sync_type)
      bindString(3, last_error_text)
      bindString(4, last_error_body)
    }
    notifyQueries(-839_426_146) { emit ->
      emit("sync_status")
    }
    return __result
  }

  public fun clearStatus(
    entity: String,
    entity_id: String,
    sync_type: String,
  ): QueryResult<Long> {
    val __result = driver.execute(489_865_745, """DELETE FROM sync_status WHERE entity = ? AND entity_id = ? AND sync_type = ?""",
        3) {
      bindString(0, entity)
      bindString(1, entity_id)
      bindString(2, sync_type)
    }
    notifyQueries(489_865_745) { emit ->
      emit("sync_status")
    }
    return __result
  }

  /**
   * Removes every sync_type row for one entity id, e.g. both push and pull rows for ("order",
   * "42").
   */
  public fun clearStatusEntityId(entity: String, entity_id: String): QueryResult<Long> {
    val __result = driver.execute(107_677_071, """DELETE FROM sync_status WHERE entity = ? AND entity_id = ?""",
        2) {
      bindString(0, entity)
      bindString(1, entity_id)
    }
    notifyQueries(107_677_071) { emit ->
      emit("sync_status")
    }
    return __result
  }

  /**
   * Removes rows of one sync_type across all ids of an entity.
   */
  public fun clearStatusEntitySync(entity: String, sync_type: String): QueryResult<Long> {
    val __result = driver.execute(398_771_727, """DELETE FROM sync_status WHERE entity = ? AND sync_type = ?""",
        2) {
      bindString(0, entity)
      bindString(1, sync_type)
    }
    notifyQueries(398_771_727) { emit ->
      emit("sync_status")
    }
    return __result
  }

  public fun clearStatusEntity(entity: String): QueryResult<Long> {
    val __result = driver.execute(1_743_126_868, """DELETE FROM sync_status WHERE entity = ?""",
        1) {
      bindString(0, entity)
    }
    notifyQueries(1_743_126_868) { emit ->
      emit("sync_status")
    }
    return __result
  }

  public fun deleteAll(): QueryResult<Long> {
    val __result = driver.execute(528_337_384, """DELETE FROM sync_status""", 0)
    notifyQueries(528_337_384) { emit ->
      emit("sync_status")
    }
    return __result
  }

  /**
   * An inner class, so it shares the outer driver; it keeps the key so each execute binds the
   * values again.
   */
  public inner class GetStatusQuery<out T : Any>(
    public val entity_id: String,
    public val entity: String,
    public val sync_type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("sync_status", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("sync_status", listener = listener)
    }

    /**
     * Bind order entity_id, entity, sync_type follows the WHERE placeholders, which differ from
     * setStatus's parameter order.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_690_608_858, """SELECT status FROM sync_status WHERE entity_id = ? AND entity = ? AND sync_type = ?""",
        mapper, 3) {
      bindString(0, entity_id)
      bindString(1, entity)
      bindString(2, sync_type)
    }

    override fun toString(): String = "SyncEntityStatus.sq:getStatus"
  }
}
