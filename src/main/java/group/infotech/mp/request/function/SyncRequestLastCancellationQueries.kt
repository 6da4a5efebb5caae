/*
 * Records a cancelledAt long per entity key and answers whether a given time comes before the
 * stored one. setCancelledAt writes key and time, isCanceclled builds an IsCanceclledQuery that
 * compares in SQL, and clear empties the table. Both writes notify listeners on
 * sync_request_last_cancellation, the same table name IsCanceclledQuery registers under, so an
 * observed check re-runs after any change.
 */
package group.infotech.mp.request.function

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class SyncRequestLastCancellationQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * True when the passed time is less than the stored one, for example 100 against a stored 150
   * gives true and 200 gives false; a key with no row yields no rows at all.
   */
  public fun isCanceclled(cancelledAt: Long, entityKey: String): Query<Boolean> =
      IsCanceclledQuery(cancelledAt, entityKey) { cursor ->
    cursor.getBoolean(0)!!
  }

  public fun setCancelledAt(entityKey: String, cancelledAt: Long): QueryResult<Long> {
    // Binds entityKey first and cancelledAt second, matching the column order the unnamed VALUES
    // list depends on.
    val result = driver.execute(-713_212_374, """INSERT   INTO sync_request_last_cancellation VALUES(?, ?)""", 2) {
          bindString(0, entityKey)
          bindLong(1, cancelledAt)
          }
      notifyQueries(-713_212_374) {
          it("sync_request_last_cancellation")
          }
      return result
  }

  public fun clear(): QueryResult<Long> {
    val result = driver.execute(1_604_115_141, """DELETE FROM sync_request_last_cancellation""", 0)
      notifyQueries(1_604_115_141) {
          it("sync_request_last_cancellation")
          }
      return result
  }

  /**
   * Inner class so it reaches the outer driver; its listeners hear writes made through this
   * class's methods.
   */
  public inner class IsCanceclledQuery<out T : Any>(
    public val cancelledAt: Long,
    public val entityKey: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("sync_request_last_cancellation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("sync_request_last_cancellation", listener = listener)
    }

    /**
     * Parameter 0 is the caller's time and parameter 1 the key, matching the placeholder order in
     * the statement.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(529_443_170, """SELECT ? < cancelledAt FROM sync_request_last_cancellation WHERE entityKey = ?""",
        mapper, 2) {
      bindLong(0, cancelledAt)
      bindString(1, entityKey)
    }

    override fun toString(): String = "SyncRequestLastCancellation.sq:isCanceclled"
  }
}
