/*
 * Runs SQLDelight statements against mp_screen_stack, where screens form a tree through parent_id.
 * Read methods return Query objects whose SQL runs only when execute is called. Those queries
 * register listeners on mp_screen_stack, so writes that emit that table name through notifyQueries
 * make them re-run. Each write first runs its statement through the driver and then notifies
 * listeners for every table it affects.
 */
package group.infotech.mp.screen

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class ScreenStackQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Gives the rowid of the most recent insert on this SQLite connection; calling it right after
   * newScreen yields the new screen_id.
   */
  public fun last_insert_rowid(): ExecutableQuery<Long> = Query(-1_056_662_612, driver,
      "ScreenStack.sq", "last_insert_rowid", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Returns at most one row, the direct parent found by joining child.parent_id to
   * parent.screen_id; a root screen or an unknown id returns no rows.
   */
  public fun <T : Any> getParent(screen_id: Long, mapper: (
    screen_id: Long?,
    screen_code: String?,
  ) -> T): Query<T> = GetParentQuery(screen_id) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)
    )
  }

  /**
   * Returns the screen itself plus every ancestor; for a chain 1 <- 2 <- 3 and screen_id 3, the
   * rows cover ids 3, 2 and 1.
   */
  public fun <T : Any> getParentHierarchy(screen_id: Long, mapper: (
    screen_id: Long?,
    screen_code: String?,
  ) -> T): Query<T> = GetParentHierarchyQuery(screen_id) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)
    )
  }

  /**
   * The count includes the screen itself, so in the chain 1 <- 2 <- 3 the value for id 3 is 3 and
   * for an unknown id is 0; count(*) is never null, so the !! holds.
   */
  public fun getParentHierarchyCount(screen_id: Long): Query<Long> = GetParentHierarchyCountQuery(screen_id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * A null parent_id stores a root screen; look up the new id with last_insert_rowid.
   */
  public fun newScreen(parent_id: Long?, screen_code: String): QueryResult<Long> {
    val result = driver.execute(-567_000_224, """
        |INSERT INTO mp_screen_stack(parent_id, screen_code) VALUES(?, ?)
        """.trimMargin(), 2) {
          bindLong(0, parent_id)
          bindString(1, screen_code)
        }
    // Tells only listeners on mp_screen_stack to re-query, which is the table the getParent
    // queries listen to.
    notifyQueries(-567_000_224) { emit ->
      emit("mp_screen_stack")
    }
    return result
  }

  public fun deleteHierarchyTopBottom(screen_id: Long): QueryResult<Long> {
    // Deletes only the row whose screen_id matches.
    val result = driver.execute(-2_092_398_974,
        """DELETE FROM mp_screen_stack WHERE screen_id = ?""", 1) {
          bindLong(0, screen_id)
        }
    // Emits three tables, so listeners on screen params and compose state also re-query after this
    // delete.
    notifyQueries(-2_092_398_974) { emit ->
      emit("mp_screen_compose_state")
      emit("mp_screen_params")
      emit("mp_screen_stack")
    }
    return result
  }

  /**
   * transactionWithResult commits or rolls back both deletes together, and its value is the row
   * count from the last execute, the mp_screen_stack delete.
   */
  public fun deleteAll(): QueryResult<Long> = transactionWithResult {
        driver.execute(-1_421_269_413, """DELETE FROM mp_screen_params""", 0)
        driver.execute(-1_421_269_412, """DELETE FROM mp_screen_stack""", 0)
  }.also {
    // Runs in also, after the transaction block has returned, so listeners re-query only once both
    // deletes are done.
    notifyQueries(-314_327_766) { emit ->
      emit("mp_screen_compose_state")
      emit("mp_screen_params")
      emit("mp_screen_stack")
    }
  }

  /**
   * Declared inner so the query can reach the driver of the enclosing TransacterImpl.
   */
  private inner class GetParentQuery<out T : Any>(
    public val screen_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("mp_screen_stack", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("mp_screen_stack", listener = listener)
    }

    /**
     * A self-join: child is the given screen and parent is the row its parent_id points to.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(745_001_172, """
    |SELECT
    |parent.screen_id,
    |parent.screen_code
    |FROM mp_screen_stack AS child
    |JOIN mp_screen_stack AS parent ON parent.screen_id = child.parent_id
    |WHERE child.screen_id = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, screen_id)
    }

    override fun toString(): String = "ScreenStack.sq:getParent"
  }

  private inner class GetParentHierarchyQuery<out T : Any>(
    public val screen_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("mp_screen_stack", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("mp_screen_stack", listener = listener)
    }

    /**
     * The anchor row is the given screen, and each recursive step adds the row whose screen_id
     * equals the last row's parent_id; the recursion ends when no row matches, for example at a
     * root whose parent_id is null.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-977_760_319, """
    |WITH RECURSIVE screen_stack_bottom_top AS (
    |     SELECT screen_id, parent_id, screen_code FROM mp_screen_stack WHERE screen_id = ?
    |     UNION ALL
    |     SELECT parent.screen_id, parent.parent_id, parent.screen_code
    |     FROM screen_stack_bottom_top
    |     INNER JOIN mp_screen_stack    AS parent
    |     ON screen_stack_bottom_top.parent_id = parent.screen_id
    |)
    |SELECT screen_id, screen_code FROM screen_stack_bottom_top
    """.trimMargin(), mapper, 1) {
      bindLong(0, screen_id)
    }

    override fun toString(): String = "ScreenStack.sq:getParentHierarchy"
  }

  private inner class GetParentHierarchyCountQuery<out T : Any>(
    public val screen_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("mp_screen_stack", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("mp_screen_stack", listener = listener)
    }

    /**
     * Walks the same recursion as GetParentHierarchyQuery but keeps only the ids and returns a
     * single count row.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_602_519_502, """
    |WITH RECURSIVE screen_stack_bottom_top AS (
    |     SELECT screen_id, parent_id FROM mp_screen_stack WHERE screen_id = ?
    |     UNION ALL
    |     SELECT parent.screen_id, parent.parent_id
    |     FROM screen_stack_bottom_top
    |     INNER JOIN mp_screen_stack    AS parent
    |     ON screen_stack_bottom_top.parent_id = parent.screen_id
    |)
    |SELECT count(*) FROM screen_stack_bottom_top
    """.trimMargin(), mapper, 1) {
      bindLong(0, screen_id)
    }

    override fun toString(): String = "ScreenStack.sq:getParentHierarchyCount"
  }
}
