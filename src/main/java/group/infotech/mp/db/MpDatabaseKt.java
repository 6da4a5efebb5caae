/*
 * Marks a named domain table as changed by wrapping the name in a DomainTableUpdate and passing it
 * to the database.
 */
package group.infotech.mp.db;

public abstract class MpDatabaseKt {

    public static final void tableUpdated(MpDatabase database, String tableName) {
        database.tableUpdated(new TableUpdate.DomainTableUpdate(tableName));
    }
}
