/*
 * Exposes static entry points to the SQLDelight database implementation: one returns its schema
 * singleton, and the other builds a Database from a driver plus the column adapter for the files
 * table.
 */
package group.infotech.android.infotech.filestorage.infrimpl;

import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import group.infotech.android.infotech.filestorage.Database;
import group.infotech.android.infotech.filestorage.state.Sys_filestorage_files;

import org.jetbrains.annotations.NotNull;

public abstract class DatabaseImplKt {

    @NotNull
    public static final SqlSchema getSchema() {
        return DatabaseImpl.Schema.INSTANCE;
    }

    @NotNull
    public static final Database newInstance(@NotNull SqlDriver driver, @NotNull Sys_filestorage_files.Adapter sys_filestorage_filesAdapter) {
        return new DatabaseImpl(driver, sys_filestorage_filesAdapter);
    }
}
