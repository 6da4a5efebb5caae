/*
 * Builds SQL statement strings that create a set of tables or migrate one set of tables into
 * another. createSchema validates the tables, then emits each table's CREATE TABLE followed by its
 * CREATE INDEX statements. migrate matches tables by name: it drops tables that exist only in the
 * old set, creates tables that exist only in the new set, and rebuilds each changed common table.
 * A rebuild copies the rows into a temporary table, drops the original and renames the copy back.
 * All identifiers are quoted through escape.
 */
package group.infotech.mp.config.table.generator

import group.infotech.mp.config.table.generator.migration.ColumnTypeMigration

object SqlGenerator {

    fun escape(name: String): String = "\"$name\""

    /**
     * Turns a generated column's sqlExpression into the text inside GENERATED ALWAYS AS (...). It
     * is a var so callers can replace it; the default ignores its input.
     */
    var sqlExpressionGenerator: (Any?) -> Any? = { "" }

    fun createSchema(tablesWithNames: Map<String, Table>): List<String> {

        Validation.validate(tablesWithNames)

        val createSqlStatements = ArrayList<String>()

        tablesWithNames.values.forEach {
            createSqlStatements.addAll(it.createTableWithIndexes())
        }

        return createSqlStatements
    }

    fun migrate(fromTablesWithNames: Map<String, Table>, toTablesWithNames: Map<String, Table>): List<String> {

        val fromTableNames = fromTablesWithNames.values.map { it.name }
        val toTableNames = toTablesWithNames.values.map { it.name }

        // Example: old names [a, b] and new names [b, c] give a to delete, c to create and b in
        // common.
        val tablesToDelete = fromTableNames - toTableNames
        val tablesToCreate = toTableNames - fromTableNames
        val commonTableNames = fromTableNames intersect toTableNames


        // Both lists are sorted by name so that zip pairs the same-named tables; this pairing
        // holds only while each name appears once per map.
        val fromMap = fromTablesWithNames.filterTablesWithNames(commonTableNames).sortedBy { it.name }
        val toMap = toTablesWithNames.filterTablesWithNames(commonTableNames).sortedBy { it.name }

        // Drops come first, then new tables, then rebuilds of changed tables.
        return listOf(
            fromTablesWithNames.filterTablesWithNames(tablesToDelete).map { it.deleteTable() },
            toTablesWithNames.filterTablesWithNames(tablesToCreate).map { it.createTableWithIndexes() }.flatten(),
            fromMap.zip(toMap).map { it.migrateTables() }.flatten()
        ).flatten()
    }

    fun Pair<Table, Table>.migrateTables(): List<String> {

        val (fromTable, toTable) = this

        // Data class equality compares every property, so an unchanged table produces no
        // statements.
        if (fromTable == toTable) return emptyList()

        // A column that is new has no source column, so the migration lookup receives a null
        // source type. The returned operation wraps the escaped column name into the value
        // expression.
        val columnsSelect = toTable.columns.joinToString(",\n") { to ->
            val from = fromTable.columns.find { it.name == to.name }

            val migrationOperation = ColumnTypeMigration.INSTANCE.getOperation(from?.type to to.type)

            val escapedColumn = to.escapeName()
            "(${migrationOperation.generateSql(escapedColumn)}) AS $escapedColumn"
        }

        // For example, "orders" is rebuilt through "orders_tmp".
        val tempTableName = "${toTable.name}_tmp"

        val tempTableNameEscaped = escape(tempTableName)
        val toTableNameEscaped = toTable.escapeName()

        // Rows are read from the existing table, which has the same name in both sets. The indexes
        // are created again after the rename.
        return listOf(
            toTable.copy(name = tempTableName).createTable(),
            """
      |INSERT INTO $tempTableNameEscaped
      |SELECT
      |$columnsSelect
      |FROM $toTableNameEscaped
      |WHERE 1
      """.trimMargin(),
            "DROP TABLE $toTableNameEscaped",
            "ALTER TABLE $tempTableNameEscaped RENAME TO $toTableNameEscaped"
        ) + toTable.createIndexes()
    }

    fun Table.deleteTable(): String = "DROP TABLE ${this.escapeName()}"

    internal fun Table.createTableWithIndexes() = (listOf(this.createTable()) + this.createIndexes())

    internal fun Table.createTable(): String {
        Validation.validate(this)

        val fieldDefinitions = columns.map { it.generateSql() }

        val generateColumns = (generatedColumns ?: emptySet()).map { generate(it) }

        // the rowid is kept only for a single INTEGER key or when there is no key at all
        val (constraints, withRowId) = when {
            // With a PK and no BK, the PK column alone is the primary key.
            PK != null && BK == null -> listOf("PRIMARY KEY (${PK.escapeName()}) ON CONFLICT REPLACE")
            // With both keys, the BK columns become the primary key and the PK is kept unique.
            PK != null && BK != null -> listOf(
                "PRIMARY KEY ${BK.columns.joinEscapedNames()} ON CONFLICT REPLACE",
                "UNIQUE (${PK.escapeName()}) ON CONFLICT REPLACE"
            )
            PK == null && BK != null -> listOf("PRIMARY KEY ${BK.columns.joinEscapedNames()} ON CONFLICT REPLACE")
            else -> emptyList()
        } to if (BK != null) {
            // Example: a BK with one TYPE_LONG column keeps the rowid, while a two-column BK gives
            // WITHOUT ROWID.
            BK.columns.size == 1 && BK.columns.first().type == ColumnType.TYPE_LONG
        } else {
            PK == null || PK.type == ColumnType.TYPE_LONG
        }

        val compilationOptions = if (withRowId) "" else "WITHOUT ROWID"

        // trimEnd removes the trailing space left when compilationOptions is empty.
        return "CREATE TABLE ${this.escapeName()} ${(fieldDefinitions + generateColumns + constraints).joinToString(",\n", "(\n", "\n)")} $compilationOptions".trimEnd()
    }

    fun generate(generatedColumn: GeneratedColumn):String = "${escape(generatedColumn.name)} ${generatedColumn.type.storageType.sql} GENERATED ALWAYS AS (${sqlExpressionGenerator(generatedColumn.sqlExpression)}) ${generatedColumn.generatedColumnType}"

    fun Table.createIndexes():List<String> = indexes.map {
        "CREATE INDEX ${escape(name + "_"+it.name)} ON ${escapeName()} ${it.columns.joinEscapedNames()}"
    }

}

fun Iterable<Column>.joinEscapedNames(): String = joinToString(prefix = "(", postfix = ")", transform = Column::escapeName)

fun Map<String, Table>.filterTablesWithNames(tableNames: Iterable<String>): List<Table> =
    values.filter { it.name in tableNames }

fun Column.generateSql(): String = "${escapeName()} ${type.storageType.sql}"

fun Column.escapeName(): String = SqlGenerator.escape(name)

fun Table.escapeName(): String = SqlGenerator.escape(name)
