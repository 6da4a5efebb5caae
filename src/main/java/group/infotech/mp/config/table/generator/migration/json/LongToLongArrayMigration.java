/*
 * Wraps a non-null value as a one-element JSON array, e.g. 5 becomes [5]; NULL stays NULL.
 */
package group.infotech.mp.config.table.generator.migration.json;

import group.infotech.mp.config.table.generator.migration.OnlyIfNotNullMigration;

public final class LongToLongArrayMigration extends OnlyIfNotNullMigration {
    @Override
    public String getNoNullExpression(String fromExpression) {
        return "json_array(" + fromExpression + ")";
    }
}
