/*
 * Database interface for the HTTP visualizer that exposes its HttpVisualizerQueries and inherits
 * transaction handling from Transacter. The Companion singleton creates instances and returns the
 * schema, and both jobs are delegated to DatabaseImplKt.
 */
package group.infotech.mp.httpvisualizer;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import group.infotech.mp.httpvisualizer.mphttpvisualizerimpl.DatabaseImplKt;

import kotlin.Unit;

public interface Database extends Transacter {
    // qualified, since the simple name would refer to this field inside its own initializer
    public static final Companion Companion = Database.Companion.$$INSTANCE;

    HttpVisualizerQueries getHttpVisualizerQueries();

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        public final Database invoke(SqlDriver sqlDriver) {
            // Each call creates a new DatabaseImpl over the given driver, so callers that need a
            // single shared database must keep the result.
            return DatabaseImplKt.newInstance(sqlDriver);
        }

        public final SqlSchema<QueryResult.Value<Unit>> getSchema() {
            return DatabaseImplKt.getSchema();
        }
    }
}
