/*
 * Supplies the SQLDelight Database for file storage, built over a given SqlDriver, and through the
 * nested Schema supplies the matching schema.
 */
package group.infotech.android.filestorage;

import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import group.infotech.android.filestorage.state.StateStorage;
import group.infotech.android.infotech.filestorage.Database;
import group.infotech.android.infotech.filestorage.state.Sys_filestorage_files;

import javax.inject.Provider;

public final class FilestorageDatabase implements Provider<Database> {
    public final SqlDriver driver;

    public static final class Schema implements Provider<SqlSchema<?>> {
        @Override
        public SqlSchema<?> get() {
            return Database.Companion.getSchema();
        }
    }

    public FilestorageDatabase(SqlDriver driver) {
        this.driver = driver;
    }

    @Override
    public Database get() {
        Database db;
        // Each get call builds a new Database over the same driver; the files table adapter
        // receives the same UUID column adapter in all three of its slots.
        db = Database.Companion.invoke(
                driver,
                new Sys_filestorage_files.Adapter(
                        StateStorage.Companion.getUuidAdapter(),
                        StateStorage.Companion.getUuidAdapter(),
                        StateStorage.Companion.getUuidAdapter()
                )
        );

        return db;
    }
}
