/*
 * Declares a component that exposes a SQLiteSimpleDatabase, built by its Factory from a native
 * database handle and a configuration.
 */
package group.infotech.android.sqlite.di;

import group.infotech.android.sqlite.SQLiteSimpleConfiguration;
import group.infotech.android.sqlite.SQLiteSimpleDatabase;

public interface SQLiteSimpleDatabaseFactoryComponent {
    SQLiteSimpleDatabase db();

    interface Factory {
        SQLiteSimpleDatabaseFactoryComponent create(long db, SQLiteSimpleConfiguration config);
    }
}
