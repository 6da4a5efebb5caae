/*
 * Defines the SQLDelight database for per-entity sync status: one `sync_status` table plus a
 * covering index, created fresh at schema version 2 or added by migration from version 1.
 * `DatabaseImpl` wraps a `SqlDriver` for transactions and exposes the status queries on that same
 * driver.
 */
package group.infotech.mp.entity.sync.status.mpconfigimpl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import group.infotech.mp.entity.sync.status.Database
import group.infotech.mp.entity.sync.status.SyncEntityStatusQueries

internal class DatabaseImpl(
      driver: SqlDriver
) : TransacterImpl(driver), Database {
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
        get() = 2

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // The composite key (entity_id, entity, sync_type) with ON CONFLICT REPLACE makes a repeat
      // insert for the same triple overwrite the old row rather than fail.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS sync_status (
          |    entity TEXT NOT NULL,
          |    entity_id TEXT NOT NULL,
          |    sync_type TEXT NOT NULL DEFAULT '',
          |    status TEXT NOT NULL,
          |	last_error_text 	 		   TEXT,
          |    last_error_body 			   TEXT,
          |    PRIMARY KEY (entity_id, entity, sync_type) ON CONFLICT REPLACE
          |) WITHOUT ROWID
          """.trimMargin(), 0)
      // The index adds `status` to all key columns, so lookups by entity can read status from the
      // index alone.
      driver.execute(null, """CREATE UNIQUE INDEX entity_sync_status_covering ON sync_status (entity, entity_id, sync_type, status)""",
          0)
      return QueryResult.Unit
    }

    // Version 2 adds the covering index on sync_status.
    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long
    ): QueryResult.Value<Unit> {
      // This runs only when crossing from version 1 or below to above 1, matching what `create`
      // already builds.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """CREATE UNIQUE INDEX entity_sync_status_covering ON sync_status (entity, entity_id, sync_type, status)""",
            0)
      }
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion
    ): QueryResult.Value<Unit> {
      var lastVersion = oldVersion
      // With old 1, new 2 and a callback after 1, `migrateInternal(1, 2)` adds the index, then the
      // callback runs; the later check skips, since `lastVersion` is 2.
      callbacks.sortedBy { it.afterVersion }.forEach { callback ->
        if (oldVersion > callback.afterVersion) return@forEach
        if (callback.afterVersion < newVersion) {
          migrateInternal(driver, lastVersion, callback.afterVersion + 1)
          lastVersion = callback.afterVersion + 1
          callback.block(driver)
        }
      }
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }
  }

  /**
   * These queries use the same driver as the transacter.
   */
  public override val syncEntityStatusQueries: SyncEntityStatusQueries = SyncEntityStatusQueries(driver)
}
