/*
 * Wraps an SqlDriver as a javax.inject Provider of the request Database. Each get builds a new
 * Database over the stored driver through the Companion, and the nested Schema provider returns
 * that Database's schema.
 */
package group.infotech.mp.functions.request;

import app.cash.sqldelight.db.SqlDriver;

import group.infotech.mp.request.function.Database;

import javax.inject.Provider;

public final class RequestDatabase implements Provider<Database> {
    public final SqlDriver driver;

    public RequestDatabase(SqlDriver sqlDriver) {
        this.driver = sqlDriver;
    }

    @Override
    public Database get() {
        return Database.Companion.invoke(this.driver);
    }

    public static final class Schema implements Provider<Object> {
        @Override
        public Object get() {
            return Database.Companion.getSchema();
        }
    }
}
