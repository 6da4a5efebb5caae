/*
 * Chooses how an existing column's values are rewritten when its declared type changes.
 * getOperation takes a (from, to) pair of column types and returns a TypeMigrationGenerator, whose
 * generateSql turns the old column expression into SQL for the new type. An unknown source type
 * gives the NULL-producing data-loss generator, and identical types pass values through unchanged.
 * Other pairs are looked up in a fixed table built once in the static initializer, falling back to
 * data loss when the pair is absent.
 */
package group.infotech.mp.config.table.generator.migration;

import group.infotech.mp.config.table.generator.ColumnType;
import group.infotech.mp.config.table.generator.migration.json.DoubleToLongArrayMigration;
import group.infotech.mp.config.table.generator.migration.json.LongArrayToLongMigration;
import group.infotech.mp.config.table.generator.migration.json.LongArrayToStringArrayMigration;
import group.infotech.mp.config.table.generator.migration.json.LongToLongArrayMigration;
import group.infotech.mp.config.table.generator.migration.json.ObjectToObjectArrayMigration;
import group.infotech.mp.config.table.generator.migration.json.StringArrayToStringMigration;
import group.infotech.mp.config.table.generator.migration.json.StringToStringArrayMigration;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ColumnTypeMigration {
    public static final ColumnTypeMigration INSTANCE = new ColumnTypeMigration();
    /**
     * Keys are (from, to) pairs; each value is one generator instance reused for every lookup of
     * that pair.
     */
    public static final Map operations;

    public final TypeMigrationGenerator getOperation(Pair pair) {
        ColumnType from = (ColumnType) pair.component1();
        ColumnType to = (ColumnType) pair.component2();
        if (from == null) {
            // source type unknown
            return DataLossMigration.INSTANCE;
        } else if (from == to) {
            // same type
            return NoOPMigration.INSTANCE;
        }
        // Kotlin Pair compares both components, so direction matters: (TYPE_LONG, TYPE_STRING)
        // finds a CAST to string, (TYPE_STRING, TYPE_LONG) a CAST to long, and (JSON_ARRAY_STRING,
        // JSON_ARRAY_LONG) has no entry and yields NULL.
        TypeMigrationGenerator op = (TypeMigrationGenerator) operations.get(pair);
        return op == null ? DataLossMigration.INSTANCE : op;
    }

    static {
        operations = MapsKt.mapOf(new Pair[] {
                TuplesKt.to(TuplesKt.to(ColumnType.TYPE_LONG, ColumnType.TYPE_DOUBLE), new CastMigration(ColumnType.TYPE_DOUBLE)),
                TuplesKt.to(TuplesKt.to(ColumnType.TYPE_LONG, ColumnType.TYPE_STRING), new CastMigration(ColumnType.TYPE_STRING)),
                TuplesKt.to(TuplesKt.to(ColumnType.TYPE_LONG, ColumnType.JSON_ARRAY_LONG), new LongToLongArrayMigration()),
                TuplesKt.to(TuplesKt.to(ColumnType.TYPE_DOUBLE, ColumnType.TYPE_LONG), new CastMigration(ColumnType.TYPE_LONG)),
                TuplesKt.to(TuplesKt.to(ColumnType.TYPE_DOUBLE, ColumnType.TYPE_STRING), new CastMigration(ColumnType.TYPE_STRING)),
                TuplesKt.to(TuplesKt.to(ColumnType.TYPE_DOUBLE, ColumnType.JSON_ARRAY_LONG), new DoubleToLongArrayMigration()),
                TuplesKt.to(TuplesKt.to(ColumnType.TYPE_STRING, ColumnType.TYPE_LONG), new CastMigration(ColumnType.TYPE_LONG)),
                TuplesKt.to(TuplesKt.to(ColumnType.TYPE_STRING, ColumnType.TYPE_DOUBLE), new CastMigration(ColumnType.TYPE_DOUBLE)),
                TuplesKt.to(TuplesKt.to(ColumnType.TYPE_STRING, ColumnType.JSON_ARRAY_STRING), new StringToStringArrayMigration()),
                TuplesKt.to(TuplesKt.to(ColumnType.JSON_ARRAY_STRING, ColumnType.TYPE_STRING), new StringArrayToStringMigration()),
                TuplesKt.to(TuplesKt.to(ColumnType.JSON_ARRAY_LONG, ColumnType.TYPE_LONG), new LongArrayToLongMigration()),
                TuplesKt.to(TuplesKt.to(ColumnType.JSON_ARRAY_LONG, ColumnType.JSON_ARRAY_STRING), new LongArrayToStringArrayMigration()),
                TuplesKt.to(TuplesKt.to(ColumnType.JSON_OBJECT, ColumnType.JSON_ARRAY_OBJECT), new ObjectToObjectArrayMigration())
        });
    }
}
