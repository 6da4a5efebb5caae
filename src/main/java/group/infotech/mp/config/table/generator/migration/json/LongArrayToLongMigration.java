/*
 * For valid JSON, keeps only the first array element, read with json_extract and the escaped path
 * $[0]; invalid JSON yields NULL.
 */
package group.infotech.mp.config.table.generator.migration.json;

import group.infotech.mp.config.table.generator.SqlGenerator;

public final class LongArrayToLongMigration extends ValidateJsonMigration {
    @Override
    public String generateSqlForValidJson(String fromExpression) {
        return "json_extract(" + fromExpression + ", " + SqlGenerator.INSTANCE
                .escape("$[0]") + ")";
    }
}
