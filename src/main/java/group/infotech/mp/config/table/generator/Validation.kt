/*
 * Checks parsed table schemas and stops at the first rule that fails by calling error(), which
 * throws IllegalStateException. The map overload checks across tables: index names must be unique
 * over all tables and must not match any table's name. The single-table overload checks key and
 * index column types against the allowed lists below. It also checks that index columns belong to
 * the table and that columnToTable keys do not reuse column names.
 */
package group.infotech.mp.config.table.generator

object Validation {
    val allowedPKTypes = listOf(
        ColumnType.TYPE_LONG,
        ColumnType.TYPE_STRING
    )

    /**
     * BOOLEAN is accepted only here, so a boolean column can be a business key but not a PK or
     * index column.
     */
    val allowedBKTypes = listOf(
        ColumnType.TYPE_LONG,
        ColumnType.TYPE_STRING,
        ColumnType.TYPE_BOOLEAN
    )

    val allowedIndexTypes = listOf(
        ColumnType.TYPE_LONG,
        ColumnType.TYPE_STRING
    )

    fun validate(tables: Map<String, Table>) {
        val indexes = tables.values.flatMap { it.indexes }
        val tablesNames = tables.values.map { it.name }

        // Groups every index of every table by name and reports only the first name with two or
        // more entries, e.g. tables A and B each defining "idx_a".
        indexes.groupBy { it.name }.firstNotNullOfOrNull { (n, v) ->
            if (v.size > 1) {
                n
            } else {
                null
            }
        }?.also { n ->
            error("More than one index with name $n")
        }

        // Compares against Table.name values, not the map keys.
        indexes.firstNotNullOfOrNull {
            if (it.name in tablesNames) {
                it.name
            } else {
                null
            }
        }?.also { n ->
            error("Same index and table names $n")
        }
    }

    fun validate(table: Table) {
        // A table without a PK, or with a PK whose type is null, passes this check.
        table.PK?.let {
            it.type?.also { t ->
                if (t !in allowedPKTypes) {
                    error("Table ${table.name} expected PK of type ${allowedPKTypes.joinToString()}, got $t")
                }
            }
        }

        // An absent BK becomes an empty list and passes.
        val badBK = table.BK?.columns.orEmpty().map { it.type }.filter { it !in allowedBKTypes }
        if (badBK.isNotEmpty()) {
            error("Table ${table.name} expected BK of type ${allowedBKTypes.joinToString()}, got ${badBK.joinToString()}")
        }

        table.indexes.forEach { index ->
            if (index.name == table.name) {
                error("Index name and the table name are the same ${table.name}")
            }

            val badTypes = index.columns.map { it.type }.filter { it !in allowedIndexTypes }
            if (badTypes.isNotEmpty()) {
                error("Table ${table.name} index ${index.name} expected types ${allowedIndexTypes.joinToString()}, got $badTypes")
            }

            // Membership relies on Column equality against table.columns, not on name alone.
            val badColumns = index.columns.filterNot { it in table.columns }
            if (badColumns.isNotEmpty()) {
                error("Table ${table.name} index ${index.name} columns not found in table ${badColumns.joinToString()}")
            }
        }

        // A null columnToTable gives no keys and so no conflict; the overlap is compared by column
        // name.
        val keys = table.columnToTable?.keys.orEmpty()
        val tableColumns = table.columns.map { it.name }.toSet()
        val intersection = keys.intersect(tableColumns)
        if (intersection.isNotEmpty()){
            error("Column conflicts with columnToTable: ${intersection.joinToString()}")
        }
    }
}
