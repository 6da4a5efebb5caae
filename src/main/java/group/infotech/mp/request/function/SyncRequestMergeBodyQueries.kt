/*
 * Reads, checks and deletes nullable body text stored per entity key in sync_request_merge_body;
 * nothing here inserts rows. getBody maps the body column either through a caller's mapper or into
 * GetBody, and hasBody tests whether any row exists for a key. remove and clear notify listeners
 * on that table, the same name GetBodyQuery and HasBodyQuery register under, so observed reads
 * refresh after a deletion.
 */
package group.infotech.mp.request.function

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class SyncRequestMergeBodyQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The column is read without an assertion, so a stored NULL body reaches the mapper as null.
   */
  public fun <T : Any> getBody(entityKey: String, mapper: (body: String?) -> T): Query<T> =
      GetBodyQuery(entityKey) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  /**
   * Overload that wraps the body into GetBody instead of taking a mapper.
   */
  public fun getBody(entityKey: String): Query<GetBody> = getBody(entityKey) { body ->
    GetBody(
      body
    )
  }

  /**
   * count always returns one row, so the comparison yields false for an absent key and true
   * otherwise, for example two matching rows give 2 != 0, which is true.
   */
  public fun hasBody(entityKey: String): Query<Boolean> = HasBodyQuery(entityKey) { cursor ->
    cursor.getBoolean(0)!!
  }

  public fun remove(entityKey: String): QueryResult<Long> {
    // Deletes every row with that key, and none when the key is absent.
    val result = driver.execute(238_101_099, """DELETE FROM sync_request_merge_body WHERE entityKey = ?""", 1) {
          bindString(0, entityKey)
          }
      notifyQueries(238_101_099) {
          it("sync_request_merge_body")
          }
      return result
  }

  public fun clear(): QueryResult<Long> {
    val result = driver.execute(686_764_934, """DELETE FROM sync_request_merge_body""", 0)
      notifyQueries(686_764_934) {
          it("sync_request_merge_body")
          }
      return result
  }

  /**
   * Inner class so it uses the outer driver; one row per matching key is passed to the mapper.
   */
  public inner class GetBodyQuery<out T : Any>(
    public val entityKey: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("sync_request_merge_body", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("sync_request_merge_body", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_918_678_289, """SELECT body FROM sync_request_merge_body WHERE entityKey = ?""",
        mapper, 1) {
      bindString(0, entityKey)
    }

    override fun toString(): String = "SyncRequestMergeBody.sq:getBody"
  }

  public inner class HasBodyQuery<out T : Any>(
    public val entityKey: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("sync_request_merge_body", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("sync_request_merge_body", listener = listener)
    }

    /**
     * Because the WHERE clause already requires a matching key, count(entityKey) here equals the
     * number of matching rows.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_604_225_451, """SELECT count(entityKey) != 0 FROM sync_request_merge_body WHERE entityKey = ?""",
        mapper, 1) {
      bindString(0, entityKey)
    }

    override fun toString(): String = "SyncRequestMergeBody.sq:hasBody"
  }
}
