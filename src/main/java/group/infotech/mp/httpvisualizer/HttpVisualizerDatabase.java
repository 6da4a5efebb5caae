/*
 * Wraps an SqlDriver as a javax.inject Provider of the HTTP visualizer Database. Each get builds a
 * new Database from the stored driver, and the nested Schema provider returns the schema through
 * the Companion.
 */
package group.infotech.mp.httpvisualizer;

import app.cash.sqldelight.db.SqlDriver;

import javax.inject.Provider;

public final class HttpVisualizerDatabase implements Provider<Database> {
    public final SqlDriver driver;

    public HttpVisualizerDatabase(SqlDriver sqlDriver) {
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
