/*
 * Entry point to the SQLDelight database in this package, holding SyncRequestAcceptedQueries,
 * SyncRequestLastCancellationQueries and SyncRequestMergeBodyQueries under one transacter. Schema
 * and invoke hand off to DatabaseImplKt.
 */
package group.infotech.mp.request.function

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import group.infotech.mp.request.function.mprequestfunctionimpl.DatabaseImplKt

public interface Database : Transacter {
  public val syncRequestAcceptedQueries: SyncRequestAcceptedQueries

  public val syncRequestLastCancellationQueries: SyncRequestLastCancellationQueries

  public val syncRequestMergeBodyQueries: SyncRequestMergeBodyQueries

  public companion object {
    /**
     * The getter repeats the cast on every access, and the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = DatabaseImplKt.getSchema() as SqlSchema<QueryResult.Value<Unit>>

    public operator fun invoke(driver: SqlDriver): Database = DatabaseImplKt.newInstance(driver)
  }
}
