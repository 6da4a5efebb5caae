/*
 * Entry point to the SQLDelight database in this package, holding ScreenCompseStateQueries,
 * ScreenStackQueries and ScreenStateQueries under one transacter. Schema and invoke delegate to
 * DatabaseImplKt.
 */
package group.infotech.mp.screen

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import group.infotech.mp.screen.mpuiscreenimpl.DatabaseImplKt

public interface Database : Transacter {
  public val screenCompseStateQueries: ScreenCompseStateQueries

  public val screenStackQueries: ScreenStackQueries

  public val screenStateQueries: ScreenStateQueries

  public companion object {
    @Suppress("UNCHECKED_CAST")
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = DatabaseImplKt.getSchema() as SqlSchema<QueryResult.Value<Unit>>

    public operator fun invoke(driver: SqlDriver): Database = DatabaseImplKt.newInstance(driver)
  }
}
