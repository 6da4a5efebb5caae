/*
 * Wraps valid JSON text as the only element of a JSON array; invalid input yields NULL.
 */
package group.infotech.mp.config.table.generator.migration.json;

public final class ObjectToObjectArrayMigration extends ValidateJsonMigration {
    @Override
    public String generateSqlForValidJson(String fromExpression) {
        return "json_array(json(" + fromExpression + "))";
    }
}
