/*
 * Keeps values as they are by returning the source expression unchanged.
 */
package group.infotech.mp.config.table.generator.migration;

public final class NoOPMigration extends TypeMigrationGenerator {
    public static final NoOPMigration INSTANCE = new NoOPMigration();

    @Override
    public String generateSql(String fromExpression) {
        return fromExpression;
    }
}
