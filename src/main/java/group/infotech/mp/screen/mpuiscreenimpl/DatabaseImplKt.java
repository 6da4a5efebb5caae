/*
 * Static helpers return the DatabaseImpl schema singleton and wrap a caller-supplied SqlDriver in
 * a new DatabaseImpl, typed as Database.
 */
package group.infotech.mp.screen.mpuiscreenimpl;

import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import group.infotech.mp.screen.Database;

public abstract class DatabaseImplKt {
    public static final SqlSchema getSchema() {
        return DatabaseImpl.Schema.INSTANCE;
    }

    public static final Database newInstance(SqlDriver driver) {
        return new DatabaseImpl(driver);
    }
}
