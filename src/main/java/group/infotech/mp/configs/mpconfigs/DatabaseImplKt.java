/*
 * Static entry points that expose the SQLDelight schema singleton and build a DatabaseImpl over a
 * given SqlDriver.
 */
package group.infotech.mp.configs.mpconfigs;

import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import group.infotech.mp.configs.Database;

public abstract class DatabaseImplKt {

    public static final SqlSchema getSchema() {
        return DatabaseImpl.Schema.INSTANCE;
    }

    /**
     * Each call creates a separate database object over the driver it is given.
     */
    public static final Database newInstance(SqlDriver sqlDriver) {
        return new DatabaseImpl(sqlDriver);
    }
}
