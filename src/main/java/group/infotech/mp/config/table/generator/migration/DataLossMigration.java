/*
 * Discards old values: whatever the source expression, the migrated column gets SQL NULL.
 */
package group.infotech.mp.config.table.generator.migration;

public final class DataLossMigration extends TypeMigrationGenerator {
    public static final DataLossMigration INSTANCE = new DataLossMigration();

    @Override
    public String generateSql(String fromExpression) {
        return "NULL";
    }
}
