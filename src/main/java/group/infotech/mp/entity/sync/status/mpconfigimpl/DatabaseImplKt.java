/*
 * Exposes the generated schema and a constructor for the `Database` interface through two static
 * calls, so callers never name `DatabaseImpl` directly.
 */
package group.infotech.mp.entity.sync.status.mpconfigimpl;

import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import group.infotech.mp.entity.sync.status.Database;

public abstract class DatabaseImplKt {

    public static final SqlSchema getSchema() {
        return DatabaseImpl.Schema.INSTANCE;
    }

    /**
     * Each call builds a new `DatabaseImpl` bound to the given driver, so two calls with one
     * driver give two separate objects.
     */
    public static final Database newInstance(SqlDriver driver) {
        return new DatabaseImpl(driver);
    }
}
