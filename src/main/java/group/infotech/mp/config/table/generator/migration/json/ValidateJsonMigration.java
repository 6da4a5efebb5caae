/*
 * Guards a subclass conversion with json_valid, so only well-formed JSON source values are
 * converted; anything else, including NULL (where json_valid is not true), becomes NULL.
 */
package group.infotech.mp.config.table.generator.migration.json;

import group.infotech.mp.config.table.generator.migration.TypeMigrationGenerator;

public abstract class ValidateJsonMigration extends TypeMigrationGenerator {
    public abstract String generateSqlForValidJson(String fromExpression);

    @Override
    public String generateSql(String fromExpression) {
        return "CASE WHEN json_valid(" + fromExpression + ") THEN " +
                this.generateSqlForValidJson(fromExpression) + " ELSE NULL END";
    }
}
