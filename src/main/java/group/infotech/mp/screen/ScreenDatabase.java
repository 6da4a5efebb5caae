/*
 * Adapts database creation to the javax.inject Provider contract, so an injector can obtain a
 * database bound to one driver, or its schema.
 */
package group.infotech.mp.screen;

import app.cash.sqldelight.db.SqlDriver;

import javax.inject.Provider;

public final class ScreenDatabase implements Provider<Database> {
    public final SqlDriver driver;

    public ScreenDatabase(SqlDriver driver) {
        this.driver = driver;
    }

    @Override
    public Database get() {
        // Each call goes through Database.Companion.invoke again with the same stored driver.
        return Database.Companion.invoke(driver);
    }

    public static final class Schema implements Provider {
        @Override
        public Object get() {
            return Database.Companion.getSchema();
        }
    }
}
