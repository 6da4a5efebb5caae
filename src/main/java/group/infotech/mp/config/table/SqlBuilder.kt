/*
 * Builds SQLite statement strings for a named table (insert, insert-from-select head, select,
 * update and deletes) and stores each in the shared cache, so equal keys return the stored string
 * without rebuilding. Table and column names are wrapped in double quotes as given, and every
 * value is a ? placeholder for the caller to bind in the order it appears. Each builder appends a
 * separator after every item, then trims the final one by replacing the last few characters.
 */
package group.infotech.mp.config.table

class SqlBuilder {
    // Generated statements, keyed by a hash of the arguments they were built from (inserts by table name and value count)
    internal val cache = HashMap<Any, String>()

    fun insert(
        table: String,
        valuesSize: Int,
        jsonFields: BooleanArray = BooleanArray(valuesSize)
    ) = cache.getOrPut(table to valuesSize) {
        StringBuilder(35 + table.length + 3 * valuesSize).apply {
            append("INSERT OR REPLACE INTO \"")
            append(table)
            append("\" VALUES(")
            repeat(valuesSize) {
                // jsonFields must hold at least valuesSize entries, and a true entry wraps that
                // placeholder in SQLite's jsonb(); for example, valuesSize 2 with [true, false]
                // gives VALUES(jsonb(?), ?).
                if (jsonFields[it]) append("jsonb(?), ")
                else append("?, ")
            }
            // Swaps the trailing ", " for the closing bracket, so "?, ?, " becomes "?, ?)".
            replace(lastIndex - 1, length, ")")
        }.toString()
    }

    fun insertFromSelect(table: String, columns: Collection<String>) =
        cache.getOrPut(table.hashCode() + columns.hashCode()) {
            StringBuilder(35 + table.length + 16 * columns.size).apply {
                append("INSERT OR REPLACE INTO \"")
                append(table)
                append("\"(")
                append('"')
                columns.forEach {
                    append(it)
                    append("\", \"")
                }
                // Removes the trailing `, "` (three characters), so columns a, b end as ("a",
                // "b"); the statement stops after the column list.
                replace(
                    lastIndex - 2, length, ""
                )
                append(')')
            }.toString()
        }

    fun select(
        table: String,
        columns: Collection<String>,
        where: Collection<String>,
        orderBy: Map<String, Boolean>,
        limit: Boolean,
        offset: Boolean
    ) = cache.getOrPut(
        table.hashCode()
            .plus(columns.hashCode())
            .plus(where.hashCode())
            .plus(orderBy.hashCode())
            .plus(limit.hashCode())
            .plus(offset.hashCode())
    ) {
        StringBuilder().apply {
            // Two spaces so that, with no columns, the trim below turns `SELECT  "` into `SELECT
            // *`.
            append("SELECT  ")
            append('"')
            columns.forEach {
                append(it)
                append("\", \"")
            }
            // Replaces the last three characters: with columns a, b the tail `, "` is dropped to
            // leave "a", "b"; with none, the space and the opening quote become " *".
            replace(
                lastIndex - 2, length, if (columns.isEmpty()) " *" else ""
            )

            append("\nFROM \"")
            append(table)
            append('"')

            if (where.isNotEmpty()) {
                append("\nWHERE \"")
                where.forEach {
                    append(it)
                    append("\" = ? AND \"")
                }
                // Drops the trailing ` AND "` (six characters), so where a, b yields "a" = ? AND
                // "b" = ?.
                replace(
                    lastIndex - 5, length, ""
                )
            }

            if (orderBy.isNotEmpty()) {
                append("\nORDER BY \"")
                orderBy.forEach { (column, isDesc) ->
                    append(column)
                    if (isDesc) append("\" DESC, \"")
                    else append("\" ASC, \"")
                }
                // Removes the trailing `, "`, so {a: true, b: false} gives "a" DESC, "b" ASC.
                replace(
                    lastIndex - 2, length, ""
                )
            }

            // These placeholders follow any WHERE values, with limit bound before offset.
            if (limit) append("\nLIMIT ?")
            if (offset) append("\nOFFSET ?")
        }.toString()
    }

    fun update(table: String, columns: Collection<String>, idField: String) =
        cache.getOrPut(table.hashCode() + columns.hashCode() + idField.hashCode()) {
            StringBuilder(40 + table.length + 16 * columns.size + idField.length).apply {
                append("UPDATE \"")
                append(table)
                append("\" SET (\"")
                columns.forEach {
                    append(it)
                    append("\", \"")
                }
                // With columns a, b the text `"a", "b", "` ends as `("a", "b") = (`.
                replace(
                    lastIndex - 2, length, ") = ("
                )
                repeat(columns.size) { append("?, ") }
                // Two columns give (?, ?), so the column values are bound first and the id value
                // last.
                replace(lastIndex - 1, length, ")")
                append("\nWHERE \"")
                append(idField)
                append("\" = ?")
            }.toString()
        }

    fun delete(table: String, idField: String) =
        cache.getOrPut(table.hashCode() + idField.hashCode()) {
            StringBuilder(30 + table.length + idField.length).apply {
                append("DELETE FROM \"")
                append(table)
                append("\" WHERE \"")
                append(idField)
                append("\" = ?")
            }.toString()
        }

    fun deleteMultiple(table: String, idField: String) =
        cache.getOrPut(table.hashCode() - idField.hashCode()) {
            StringBuilder(60 + table.length + idField.length).apply {
                append("DELETE FROM \"")
                append(table)
                append("\" WHERE \"")
                append(idField)
                // The single parameter is a JSON array such as [1,2,3], which JSON_EACH expands
                // into rows whose value column feeds the IN list.
                append("\" IN (SELECT value FROM JSON_EACH(?))")
            }.toString()
        }

    fun delete(table: String) =
        cache.getOrPut(table.hashCode() * -1) {
            StringBuilder(15 + table.length).apply {
                // With no WHERE clause this removes every row of the table.
                append("DELETE FROM \"")
                append(table)
                append("\"")
            }.toString()
        }
}
