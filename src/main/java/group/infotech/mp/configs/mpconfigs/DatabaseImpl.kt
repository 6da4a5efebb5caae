/*
 * Builds the Database on a single SqlDriver and defines version 1 of its schema. Schema.create
 * makes the sys_configs table, keyed on code and type, and migrate returns at once without
 * changing anything.
 */
package group.infotech.mp.configs.mpconfigs

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import group.infotech.mp.configs.Database
import group.infotech.mp.configs.SystemConfigsQueries

internal class DatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), Database {
  /**
   * Built on the same driver that this transacter uses.
   */
  override val systemConfigsQueries: SystemConfigsQueries = SystemConfigsQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    public override val version: Long
      get() = 1

    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // IF NOT EXISTS lets create run on a database that already has the table. WITHOUT ROWID
      // stores rows by the composite key alone.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS sys_configs (
          |    code TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    json BLOB NOT NULL,
          |    PRIMARY KEY (code, type) ON CONFLICT REPLACE
          |) WITHOUT ROWID
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
