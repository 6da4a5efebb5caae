/*
 * Provides the database entry point. It wires a SqlDriver into SQLDelight's transaction support
 * and hands out one HttpVisualizerQueries built on the same driver. The nested Schema describes a
 * single table at version 1. Schema.create has to run against the driver before the queries can
 * find their table.
 */
package group.infotech.mp.httpvisualizer.mphttpvisualizerimpl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import group.infotech.mp.httpvisualizer.Database
import group.infotech.mp.httpvisualizer.HttpVisualizerQueries

internal class DatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), Database {
  object Schema : SqlSchema<QueryResult.Value<Unit>> {

    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // IF NOT EXISTS lets create run again on a database that already holds the table without
      // failing. The trailing 0 tells the driver that the statement binds no parameters.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS sys_http_visualizer (
          |    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |    timestamp INTEGER NOT NULL,
          |    took INTEGER NOT NULL,
          |    https INTEGER NOT NULL,
          |    method TEXT NOT NULL,
          |    host TEXT NOT NULL,
          |    path TEXT,
          |    query TEXT,
          |
          |    request_headers TEXT NOT NULL,
          |    request_body TEXT,
          |    request_body_size INTEGER,
          |    response_headers TEXT,
          |    response_body TEXT,
          |    response_body_size INTEGER,
          |    response_code INTEGER,
          |    response_error TEXT
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    /**
     * Migration does nothing, so raising version without adding steps here leaves existing tables
     * unchanged.
     */
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }

  /**
   * Built once per DatabaseImpl, so every caller of getHttpVisualizerQueries shares this instance.
   */
  private val httpVisualizerQueries: HttpVisualizerQueries = HttpVisualizerQueries(driver)

  override fun getHttpVisualizerQueries(): HttpVisualizerQueries = httpVisualizerQueries
}
