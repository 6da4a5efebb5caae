/*
 * Turns a non-null number into a one-element JSON array after casting it to the long storage type,
 * e.g. x becomes json_array(CAST(x AS long-sql)).
 */
package group.infotech.mp.config.table.generator.migration.json;

import group.infotech.mp.config.table.generator.SqliteStorageType;
import group.infotech.mp.config.table.generator.migration.OnlyIfNotNullMigration;

public final class DoubleToLongArrayMigration extends OnlyIfNotNullMigration {
    @Override
    public String getNoNullExpression(String fromExpression) {
        return "json_array(CAST(" + fromExpression + " AS "
                + SqliteStorageType.STORAGE_TYPE_LONG.getSql() + "))";
    }
}
