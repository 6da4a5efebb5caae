/*
 * Creates and upgrades the SQLite database behind a screen stack. It has three tables: a stack of
 * screens linked to parent screens, named parameters per screen, and one stored compose-state blob
 * per screen. The class passes one driver to TransacterImpl and to the three query objects, so
 * queries and transactions all use the same connection. Schema.create builds the version 4 layout
 * in one go. migrate walks older databases forward, running caller callbacks between the version
 * steps of migrateInternal.
 */
package group.infotech.mp.screen.mpuiscreenimpl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import group.infotech.mp.screen.Database
import group.infotech.mp.screen.ScreenCompseStateQueries
import group.infotech.mp.screen.ScreenStackQueries
import group.infotech.mp.screen.ScreenStateQueries

internal class DatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), Database {
    override val screenCompseStateQueries: ScreenCompseStateQueries = ScreenCompseStateQueries(driver)
    override val screenStackQueries: ScreenStackQueries = ScreenStackQueries(driver)
    override val screenStateQueries: ScreenStateQueries = ScreenStateQueries(driver)

    /**
     * Fresh databases get create at version 4, while existing ones go through migrate from their
     * stored version.
     */
    public object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 4

        // The compose-state table is created before the stack table it references, which SQLite
        // accepts because a foreign-key target is only looked up when the constraint is enforced.
        // In this layout the params value column is nullable.
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            driver.execute(
                null,
                "CREATE TABLE IF NOT EXISTS mp_screen_compose_state (\n    screen_id INTEGER REFERENCES mp_screen_stack(screen_id) ON DELETE CASCADE ON UPDATE RESTRICT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,\n    value BLOB NOT NULL\n)",
                0,
            )
            driver.execute(
                null,
                "CREATE TABLE IF NOT EXISTS mp_screen_stack (\n    screen_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    parent_id INTEGER REFERENCES mp_screen_stack(screen_id) ON DELETE CASCADE ON UPDATE RESTRICT,\n    screen_code TEXT NOT NULL\n)",
                0,
            )
            driver.execute(
                null,
                "CREATE TABLE IF NOT EXISTS mp_screen_params (\n    screen_id INTEGER NOT NULL REFERENCES mp_screen_stack(screen_id) ON DELETE CASCADE ON UPDATE RESTRICT,\n    name TEXT NOT NULL,\n    param_type INTEGER NOT NULL,\n    value_type INTEGER NOT NULL,\n    value TEXT,\n    PRIMARY KEY (screen_id, name, param_type) ON CONFLICT REPLACE\n) WITHOUT ROWID",
                0,
            )
            return QueryResult.Unit
        }

        // Each block runs only when the oldVersion..newVersion range crosses its version, so one
        // call can apply several blocks in ascending order.
        private fun migrateInternal(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
        ): QueryResult.Value<Unit> {
            // Leaving version 1 drops the stack and params tables without copying any rows, so
            // saved screens and parameters are lost. The params table comes back with value NOT
            // NULL.
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(null, "DROP TABLE IF EXISTS mp_screen_stack", 0)
                driver.execute(null, "DROP TABLE IF EXISTS mp_screen_params", 0)
                driver.execute(
                    null,
                    "CREATE TABLE IF NOT EXISTS mp_screen_stack (\n    screen_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    parent_id INTEGER REFERENCES mp_screen_stack(screen_id) ON DELETE CASCADE ON UPDATE RESTRICT,\n    screen_code TEXT NOT NULL\n)",
                    0,
                )
                driver.execute(
                    null,
                    "CREATE TABLE IF NOT EXISTS mp_screen_params (\n    screen_id INTEGER NOT NULL REFERENCES mp_screen_stack(screen_id) ON DELETE CASCADE ON UPDATE RESTRICT,\n    name TEXT NOT NULL,\n    param_type INTEGER NOT NULL,\n    value_type INTEGER NOT NULL,\n    value TEXT NOT NULL,\n    PRIMARY KEY (screen_id, name, param_type) ON CONFLICT REPLACE\n) WITHOUT ROWID",
                    0,
                )
            }
            // SQLite's ALTER TABLE cannot relax NOT NULL, so the params table is rebuilt as a
            // temporary copy with a nullable value, the rows are copied over, and the copy
            // replaces the original.
            if (oldVersion <= 2 && newVersion > 2) {
                driver.execute(
                    null,
                    "CREATE TABLE IF NOT EXISTS mp_screen_params_tmp (\n    screen_id INTEGER NOT NULL REFERENCES mp_screen_stack(screen_id) ON DELETE CASCADE ON UPDATE RESTRICT,\n    name TEXT NOT NULL,\n    param_type INTEGER NOT NULL,\n    value_type INTEGER NOT NULL,\n    value TEXT,\n    PRIMARY KEY (screen_id, name, param_type) ON CONFLICT REPLACE\n) WITHOUT ROWID",
                    0,
                )
                driver.execute(
                    null,
                    "INSERT INTO mp_screen_params_tmp SELECT screen_id, name, param_type, value_type, value FROM mp_screen_params",
                    0,
                )
                driver.execute(null, "DROP TABLE IF EXISTS mp_screen_params", 0)
                driver.execute(null, "ALTER TABLE mp_screen_params_tmp RENAME TO mp_screen_params", 0)
            }
            if (oldVersion <= 3 && newVersion > 3) {
                // The drop runs only when starting above version 2. A database that passed through
                // the version 2 step was rebuilt from an explicit column list that has no
                // value_byte column, so dropping it there would fail.
                if (oldVersion > 2) driver.execute(null, "ALTER TABLE mp_screen_params DROP COLUMN value_byte", 0)
                driver.execute(
                    null,
                    "CREATE TABLE IF NOT EXISTS mp_screen_compose_state (\n    screen_id INTEGER REFERENCES mp_screen_stack(screen_id) ON DELETE CASCADE ON UPDATE RESTRICT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,\n    value BLOB NOT NULL\n)",
                    0,
                )
            }
            return QueryResult.Unit
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> {
            // Holds the first version whose schema step has not run yet.
            var lastVersion = oldVersion

            // Runs the schema steps up to each callback's version, then the callback itself
            callbacks.filter { it.afterVersion in oldVersion until newVersion }
                .sortedBy { it.afterVersion }
                .forEach { callback ->
                    migrateInternal(driver, oldVersion = lastVersion, newVersion = callback.afterVersion + 1)
                    callback.block(driver)
                    // With old=1, new=4 and one callback at afterVersion 2, migrateInternal(1,3)
                    // applies the version 1 and 2 steps, the callback runs, and lastVersion
                    // becomes 3.
                    lastVersion = callback.afterVersion + 1
                }

            // Applies the steps left after the last callback, or every step when no callback fell
            // in range. In the example above, this call is migrateInternal(3,4), which adds the
            // compose-state table.
            if (lastVersion < newVersion) {
                migrateInternal(driver, lastVersion, newVersion)
            }
            return QueryResult.Unit
        }
    }
}
