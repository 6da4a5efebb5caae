/*
 * Reads and writes per-screen parameters kept in mp_screen_params, resolving inheritance through
 * the parent links in mp_screen_stack. Each read comes in two forms: one takes a mapper over the
 * name, value_type and value columns, and one builds a row type through that mapper. The read
 * forms return lazy Query objects whose inner classes bind arguments and run SQL through the
 * driver. The inner classes register listeners on the tables they read. set and delete notify
 * mp_screen_params after writing, so every live query over that table is told to re-run.
 */
package group.infotech.mp.screen

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * The driver passed to TransacterImpl is the one every inner query class and write method uses.
 */
public class ScreenStateQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The mapper gets the columns in SELECT order. Each is forced non-null with !!, so a NULL in any
   * column throws when the row is mapped.
   */
  public fun <T : Any> getStateByType(
    screen_id: Long,
    param_type: Long,
    mapper: (
      name: String,
      value_type: Long,
      value_: String,
    ) -> T,
  ): Query<T> = GetStateByTypeQuery(screen_id, param_type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!
    )
  }

  /**
   * This is the default form, which wraps each row in GetStateByType.
   */
  public fun getStateByType(screen_id: Long, param_type: Long): Query<GetStateByType> =
      getStateByType(screen_id, param_type) { name_, value_type, value_ ->
    GetStateByType(
      name_,
      value_type,
      value_
    )
  }

  /**
   * Rows come from the given screen and every ancestor reachable through parent_id, filtered to
   * one param_type. The mapper contract is the same as in getStateByType.
   */
  public fun <T : Any> getRecursiveStateByType(
    screen_id: Long,
    param_type: Long,
    mapper: (
      name: String,
      value_type: Long,
      value_: String,
    ) -> T,
  ): Query<T> = GetRecursiveStateByTypeQuery(screen_id, param_type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun getRecursiveStateByType(screen_id: Long, param_type: Long):
      Query<GetRecursiveStateByType> = getRecursiveStateByType(screen_id, param_type) { name_,
      value_type, value_ ->
    GetRecursiveStateByType(
      name_,
      value_type,
      value_
    )
  }

  /**
   * The first pair seeds the recursive part and the second pair filters the screen's own rows. For
   * example, (5, 1, 5, 2) gives type-1 params of screen 5 and its ancestors plus type-2 params of
   * screen 5. UNION ALL keeps duplicates, so a name can appear twice.
   */
  public fun <T : Any> getAllScreenState(
    screen_id: Long,
    param_type: Long,
    screen_id_: Long,
    param_type_: Long,
    mapper: (
      name: String,
      value_type: Long,
      value_: String,
    ) -> T,
  ): Query<T> = GetAllScreenStateQuery(screen_id, param_type, screen_id_, param_type_) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun getAllScreenState(
    screen_id: Long,
    param_type: Long,
    screen_id_: Long,
    param_type_: Long,
  ): Query<GetAllScreenState> = getAllScreenState(screen_id, param_type, screen_id_, param_type_) {
      name_, value_type, value_ ->
    GetAllScreenState(
      name_,
      value_type,
      value_
    )
  }

  public fun set(
    screen_id: Long,
    name: String,
    param_type: Long,
    value_type: Long,
    value_: String,
  ): QueryResult<Long> {
    // VALUES is positional, so the table's column order must be screen_id, name, param_type,
    // value_type, value to match the bindings below.
    val result = driver.execute(764193389,
        """INSERT INTO mp_screen_params VALUES(?, ? ,? ,?, ?)""", 5) {
          bindLong(0, screen_id)
          bindString(1, name)
          bindLong(2, param_type)
          bindLong(3, value_type)
          bindString(4, value_)
        }
    // Without this notification, queries already listening on mp_screen_params would keep showing
    // stale results after the insert.
    notifyQueries(764193389) { emit ->
      emit("mp_screen_params")
    }
    return result
  }

  public fun delete(
    screen_id: Long,
    name: String,
    param_type: Long,
  ): QueryResult<Long> {
    // The delete matches only the exact screen_id, name and param_type triple. When nothing
    // matches, no row changes, but listeners are still notified.
    val result = driver.execute(-1965959232, """
        |DELETE FROM mp_screen_params
        |WHERE screen_id = ?
        |AND name = ?
        |AND param_type = ?
        """.trimMargin(), 3) {
          bindLong(0, screen_id)
          bindString(1, name)
          bindLong(2, param_type)
        }
    notifyQueries(-1965959232) { emit ->
      emit("mp_screen_params")
    }
    return result
  }

  /**
   * This query reads only mp_screen_params, so it listens to that single table.
   */
  public inner class GetStateByTypeQuery<out T : Any>(
    public val screen_id: Long,
    public val param_type: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener) {
      driver.addListener("mp_screen_params", listener = listener)
    }

    public override fun removeListener(listener: Listener) {
      driver.removeListener("mp_screen_params", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1487732737,
        """SELECT name, value_type, value FROM mp_screen_params WHERE screen_id = ? AND param_type = ?""",
        mapper, 2) {
      // Binder indices start at 0 and follow the order of the placeholders in the SQL.
      bindLong(0, screen_id)
      bindLong(1, param_type)
    }

    public override fun toString(): String = "ScreenState.sq:getStateByType"
  }

  public inner class GetRecursiveStateByTypeQuery<out T : Any>(
    public val screen_id: Long,
    public val param_type: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The result depends on parent links as well as params, so changes to either table must reach
     * the listener.
     */
    public override fun addListener(listener: Listener) {
      driver.addListener("mp_screen_stack", "mp_screen_params", listener = listener)
    }

    public override fun removeListener(listener: Listener) {
      driver.removeListener("mp_screen_stack", "mp_screen_params", listener = listener)
    }

    // Walks from the given screen up through its parents and collects their params.
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1725983855,
        """WITH RECURSIVE screen_stack_bottom_top AS ( SELECT screen_id, parent_id FROM mp_screen_stack WHERE screen_id = ? UNION ALL SELECT parent.screen_id, parent.parent_id FROM screen_stack_bottom_top INNER JOIN mp_screen_stack    AS parent ON screen_stack_bottom_top.parent_id = parent.screen_id ) SELECT name, value_type, value FROM screen_stack_bottom_top AS screens INNER JOIN mp_screen_params ON mp_screen_params.screen_id == screens.screen_id WHERE param_type = ?""",
        mapper, 2) {
      // The first value is the starting screen of the recursion and the second filters params. For
      // a chain 3→2→1, screen 3 yields params of screens 3, 2 and 1. A screen missing from
      // mp_screen_stack yields no rows.
      bindLong(0, screen_id)
      bindLong(1, param_type)
    }

    public override fun toString(): String = "ScreenState.sq:getRecursiveStateByType"
  }

  public inner class GetAllScreenStateQuery<out T : Any>(
    public val screen_id: Long,
    public val param_type: Long,
    public val screen_id_: Long,
    public val param_type_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * It listens on both tables because its recursive half reads mp_screen_stack.
     */
    public override fun addListener(listener: Listener) {
      driver.addListener("mp_screen_stack", "mp_screen_params", listener = listener)
    }

    public override fun removeListener(listener: Listener) {
      driver.removeListener("mp_screen_stack", "mp_screen_params", listener = listener)
    }

    // Params inherited through the parent chain, plus the screen's own params of the second type.
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1330172645,
        """WITH RECURSIVE screen_stack_bottom_top AS ( SELECT screen_id, parent_id FROM mp_screen_stack WHERE screen_id = ? UNION ALL SELECT parent.screen_id, parent.parent_id FROM screen_stack_bottom_top INNER JOIN mp_screen_stack    AS parent ON screen_stack_bottom_top.parent_id = parent.screen_id )  SELECT name, value_type, value FROM screen_stack_bottom_top AS screens INNER JOIN mp_screen_params ON mp_screen_params.screen_id == screens.screen_id WHERE param_type = ? UNION ALL SELECT name, value_type, value FROM mp_screen_params AS screens WHERE screen_id = ? AND param_type = ?""",
        mapper, 4) {
      // The four values bind in placeholder order: the first two fill the recursive SELECT and the
      // last two fill the SELECT after UNION ALL.
      bindLong(0, screen_id)
      bindLong(1, param_type)
      bindLong(2, screen_id_)
      bindLong(3, param_type_)
    }

    public override fun toString(): String = "ScreenState.sq:getAllScreenState"
  }
}
