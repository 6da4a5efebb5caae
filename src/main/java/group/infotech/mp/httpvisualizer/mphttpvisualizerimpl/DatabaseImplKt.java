/*
 * Static entry points for the HTTP visualizer database. newInstance constructs a new DatabaseImpl
 * over the driver on each call, and getSchema always returns the single DatabaseImpl.Schema
 * object.
 */
package group.infotech.mp.httpvisualizer.mphttpvisualizerimpl;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import group.infotech.mp.httpvisualizer.Database;

import kotlin.Unit;

public abstract class DatabaseImplKt {
    public static final Database newInstance(SqlDriver sqlDriver) {
        return new DatabaseImpl(sqlDriver);
    }

    public static final SqlSchema<QueryResult.Value<Unit>> getSchema() {
        return DatabaseImpl.Schema.INSTANCE;
    }
}
