/*
 * Converts a value by wrapping the source SQL expression in CAST(expr AS type), where type is the
 * SQL of the target column type's storage type.
 */
package group.infotech.mp.config.table.generator.migration;

import group.infotech.mp.config.table.generator.ColumnType;

public final class CastMigration extends TypeMigrationGenerator {
    public final ColumnType to;

    public CastMigration(ColumnType to) {
        this.to = to;
    }

    @Override
    public String generateSql(String fromExpression) {
        return "CAST(" + fromExpression + " AS " + this.to.getStorageType().getSql() + ")";
    }
}
