/*
 * Connects a SqlDriver to the Database interface. It exposes one StateStorageQueries that uses the
 * same driver and the given column adapter. Schema describes version 1, whose create step builds
 * the single sys_filestorage_files table. Transactions come from TransacterImpl.
 */
package group.infotech.android.infotech.filestorage.infrimpl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import group.infotech.android.infotech.filestorage.Database
import group.infotech.android.infotech.filestorage.state.StateStorageQueries
import group.infotech.android.infotech.filestorage.state.Sys_filestorage_files

internal class DatabaseImpl(
    driver: SqlDriver,
    sys_filestorage_filesAdapter: Sys_filestorage_files.Adapter,
) : TransacterImpl(driver), Database {
  override val stateStorageQueries: StateStorageQueries = StateStorageQueries(driver,
      sys_filestorage_filesAdapter)

  public object Schema : SqlSchema<QueryResult<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult<Unit> {
      // IF NOT EXISTS lets create run again on an existing database. ON CONFLICT REPLACE makes
      // inserting a duplicate id delete the old row and store a new one, so any column the insert
      // omits becomes null. WITHOUT ROWID stores rows keyed directly by id.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS sys_filestorage_files (
          |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
          |    name TEXT NOT NULL,
          |    upload_job_id TEXT,
          |    download_job_id TEXT ,
          |    builder_json TEXT,
          |    error_json TEXT,
          |    info_json TEXT,
          |    not_found INTEGER
          |) WITHOUT ROWID
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Makes no schema change for any oldVersion/newVersion pair and never invokes the callbacks.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult<Unit> = QueryResult.Unit
  }
}
