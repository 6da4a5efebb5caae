/*
 * Base for converters that turn a source column SQL expression into converted SQL.
 */
package group.infotech.mp.config.table.generator.migration;

public abstract class TypeMigrationGenerator {
    public abstract String generateSql(String fromExpression);
}
