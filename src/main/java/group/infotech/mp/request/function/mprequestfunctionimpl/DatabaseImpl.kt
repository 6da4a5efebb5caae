/*
 * Binds one SqlDriver to three query objects, one per table, and supplies the schema that creates
 * those tables. DatabaseImpl inherits transaction handling from TransacterImpl over the same
 * driver the query objects are built with. Schema.create must run on an empty database before any
 * query object is used, because it issues plain CREATE TABLE statements with no existence check.
 */
package group.infotech.mp.request.function.mprequestfunctionimpl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import group.infotech.mp.request.function.Database
import group.infotech.mp.request.function.SyncRequestAcceptedQueries
import group.infotech.mp.request.function.SyncRequestLastCancellationQueries
import group.infotech.mp.request.function.SyncRequestMergeBodyQueries

internal class DatabaseImpl(
    driver: SqlDriver
) : TransacterImpl(driver), Database {
    override val syncRequestAcceptedQueries: SyncRequestAcceptedQueries = SyncRequestAcceptedQueries(driver)

    override val syncRequestLastCancellationQueries: SyncRequestLastCancellationQueries = SyncRequestLastCancellationQueries(driver)

    override val syncRequestMergeBodyQueries: SyncRequestMergeBodyQueries = SyncRequestMergeBodyQueries(driver)

    /**
     * The schema reports version 1, and migrate returns without executing any statement for any
     * pair of versions.
     */
    public object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // This table has no key, so identical mostSigBits and leastSigBits pairs can be stored
            // more than once.
            driver.execute(null, """
            |CREATE TABLE sync_request_accepted (
            |    mostSigBits              INTEGER NOT NULL,
            |    leastSigBits      		 INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
            // ON CONFLICT REPLACE on entityKey makes inserting an existing key overwrite the old
            // row, so each key keeps only one cancelledAt value.
            driver.execute(null, """
            |CREATE TABLE sync_request_last_cancellation (
            |    entityKey                TEXT    NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
            |    cancelledAt              INTEGER NOT NULL
            |) WITHOUT ROWID
            """.trimMargin(), 0)
            // The same replace rule applies here, and body may be NULL.
            driver.execute(null, """
            |CREATE TABLE sync_request_merge_body (
            |    entityKey                TEXT    NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
            |    body     		         TEXT
            |) WITHOUT ROWID
            """.trimMargin(), 0)
            return QueryResult.Unit
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
