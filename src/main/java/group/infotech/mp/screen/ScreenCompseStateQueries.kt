/*
 * Runs SQL against mp_screen_compose_state, which holds a byte value for each screen_id. set
 * inserts a row and delete removes rows. Both then call notifyQueries for that table, so listeners
 * registered through GetQuery are told to re-run. get returns a lazy Query that runs its SELECT
 * only when executed, with screen_id bound at index 0.
 */
package group.infotech.mp.screen

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class ScreenCompseStateQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * If a matching row has a NULL value, this mapper throws a NullPointerException; set accepts a
   * null value_, so such rows can exist.
   */
  public fun `get`(screen_id: Long): Query<ByteArray> = GetQuery(screen_id) { cursor ->
    cursor.getBytes(0)!!
  }

  public fun `set`(screen_id: Long?, value_: ByteArray?): QueryResult<Long> {
    val result = driver.execute(213435182, """INSERT INTO mp_screen_compose_state(screen_id, value) VALUES(?, ?)""", 2) {
      bindLong(0, screen_id)
      bindBytes(1, value_)
    }
    notifyQueries(213435182) { emit ->
      emit("mp_screen_compose_state")
    }
    return result
  }

  public fun delete(screen_id: Long): QueryResult<Long> {
    val result = driver.execute(1466334047, """DELETE FROM mp_screen_compose_state WHERE screen_id = ?""", 1) {
      bindLong(0, screen_id)
    }
    notifyQueries(1466334047) { emit ->
      emit("mp_screen_compose_state")
    }
    return result
  }

  private inner class GetQuery<out T : Any>(
    public val screen_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The listener is attached to the whole table, so any set or delete notifies every get query,
     * whatever its screen_id.
     */
    public override fun addListener(listener: Query.Listener) {
      driver.addListener("mp_screen_compose_state", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("mp_screen_compose_state", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(213423650, """SELECT value FROM mp_screen_compose_state WHERE screen_id = ?""", mapper, 1) {
      bindLong(0, screen_id)
    }

    public override fun toString(): String = "ScreenCompseState.sq:get"
  }
}
