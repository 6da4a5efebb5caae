/*
 * Opens a database from a configuration and returns the combined database interface.
 */
package group.infotech.android.sqlite;

public interface SQLiteSimpleDatabaseFactory {

  SQLiteSimpleDatabase open(SQLiteSimpleConfiguration configuration);

}
