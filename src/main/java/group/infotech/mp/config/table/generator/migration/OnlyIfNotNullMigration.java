/*
 * Wraps a subclass conversion in CASE so NULL source values stay NULL and only non-null values
 * reach getNoNullExpression.
 */
package group.infotech.mp.config.table.generator.migration;

public abstract class OnlyIfNotNullMigration extends TypeMigrationGenerator {
    @Override
    public String generateSql(String fromExpression) {
        return "CASE WHEN " + fromExpression + " IS NULL THEN NULL ELSE ("
                + this.getNoNullExpression(fromExpression) + ") END";
    }

    public abstract String getNoNullExpression(String fromExpression);
}
