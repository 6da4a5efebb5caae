/*
 * For valid JSON, rebuilds the array with each element cast to the text storage type, using
 * json_group_array over json_each in a subquery; invalid JSON yields NULL.
 */
package group.infotech.mp.config.table.generator.migration.json;

import group.infotech.mp.config.table.generator.SqliteStorageType;

public final class LongArrayToStringArrayMigration extends ValidateJsonMigration {
    @Override
    public String generateSqlForValidJson(String fromExpression) {
        return
                "(SELECT json_group_array(CAST(\"value\" AS " +
                        SqliteStorageType.STORAGE_TYPE_TEXT.getSql() + ")) FROM json_each(" +
                        fromExpression + "))";
    }
}
