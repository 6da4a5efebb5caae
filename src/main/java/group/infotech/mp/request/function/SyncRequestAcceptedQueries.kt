/*
 * Stores pairs of longs in sync_request_accepted and reads them back. getAll hands each row's two
 * columns to the caller's mapper in order. add and clear each notify listeners registered on that
 * table name, so a live getAll query re-runs after either write.
 */
package group.infotech.mp.request.function

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class SyncRequestAcceptedQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The non-null assertions make a NULL in either column throw while mapping rather than reach the
   * mapper.
   */
  public fun <T : Any> getAll(mapper: (mostSigBits: Long, leastSigBits: Long) -> T): Query<T> =
      Query(-414_280_351, arrayOf("sync_request_accepted"), driver, "SyncRequestAccepted.sq",
      "getAll",
      "SELECT sync_request_accepted.mostSigBits, sync_request_accepted.leastSigBits FROM sync_request_accepted")
      { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!
    )
  }

  public fun add(mostSigBits: Long, leastSigBits: Long): QueryResult<Long> {
    // The VALUES list names no columns, so mostSigBits fills the table's first column and
    // leastSigBits its second.
    val result = driver.execute(-799_153_813, """INSERT   INTO sync_request_accepted VALUES(?, ?)""", 2) {
          bindLong(0, mostSigBits)
          bindLong(1, leastSigBits)
          }
      notifyQueries(-799_153_813) {
          it("sync_request_accepted")
          }
      return result
  }

  public fun clear(): QueryResult<Long> {
    // Removes every row; listeners are still notified even when the table was already empty.
    val result = driver.execute(814_421_143, """DELETE   FROM sync_request_accepted""", 0)
      notifyQueries(814_421_143) {
          it("sync_request_accepted")
          }
      return result
  }
}
