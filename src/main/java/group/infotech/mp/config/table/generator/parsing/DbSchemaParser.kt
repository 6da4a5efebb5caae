/*
 * Builds Table models from JSON table descriptions keyed by table name. Each table's JSON text is
 * read into an object, and its columns are parsed first, because PK, BK and index entries are
 * resolved by looking names up in that column map. Names that do not resolve are dropped rather
 * than reported, so a bad PK becomes null and a bad BK or index may vanish. Column type text is
 * matched against ColumnType names by suffix. A missing "columns" object, a wrong value type or an
 * unknown type name throws.
 */
package group.infotech.mp.config.table.generator.parsing

import group.infotech.mp.config.table.generator.BusinessKey
import group.infotech.mp.config.table.generator.Column
import group.infotech.mp.config.table.generator.ColumnType
import group.infotech.mp.config.table.generator.GeneratedColumn
import group.infotech.mp.config.table.generator.Index
import group.infotech.mp.config.table.generator.Table
import group.infotech.mp.json.JsonTreeParser
import group.infotech.mp.json.asJsonObject
import group.infotech.mp.json.getArrayOrNull
import group.infotech.mp.json.getObject
import group.infotech.mp.json.getObjectOrNull
import group.infotech.mp.json.getStringOrNull
import java.util.Locale

object DbSchemaParser {
    fun parse(data: Map<String, String>): Map<String, Table> = data.mapValues {
        DbSchemaParser.parseTable(
            it.key,
            it.value
        )
    }

    fun parseTable(name: String, tableText: String): Table {
        val data = JsonTreeParser(tableText).readFully().asJsonObject()
        return parseTable(name, data)
    }

    fun parseTable(name: String, data: Map<String, Any?>): Table {
        // Every column value must be a string, or the cast throws ClassCastException.
        val columnsData = data.getObject("columns").mapValues { it.value as String }
        val columns = columnsData.mapValues(DbSchemaParser::parseColumn)
        val generatedColumnsData = data.getObjectOrNull("generatedColumns")
        // An absent or empty generatedColumns object both give an empty map.
        val generatedColumns = generatedColumnsData?.takeIf { it.isNotEmpty() }?.mapValues {
            parseGeneratedColumn(it)
        }.orEmpty()

        val pk = columns[data.getStringOrNull("PK")]

        // BK may be one string or an array. Non-string entries and unknown names are dropped, and
        // an empty result means no BusinessKey, e.g. ["id","missing"] gives a BK of {id}.
        val bk = when (val bkData = data["BK"]) {
            is String -> listOf(bkData)
            is List<*> -> bkData.filterIsInstance(String::class.java)
            else -> emptyList()
        }.mapNotNull { columns[it] }.toSet().takeIf { it.isNotEmpty() }?.let { BusinessKey(it) }

        val indexesData = data.getObjectOrNull("indexes")
        // Each index value must be a JSON object; indexes left with no known columns are dropped
        // by parseIndex.
        val indexes = indexesData?.mapValues {
            it.value.asJsonObject()
        }?.mapNotNull { parseIndex(columns, it) }?.toSet() ?: emptySet()

        // Values are stringified with toString, so non-string values are accepted.
        val columnToTable = data.getObjectOrNull("columnToTable")?.mapValues { it.value.toString() }

        return Table(
            name,
            columns.values.toSet(),
            generatedColumns.values.toSet(),
            pk,
            bk,
            indexes,
            columnToTable
        )
    }

    // Column description: type name followed by space-separated properties
    fun parseColumn(it: Map.Entry<String, String>): Column {
        val columnName = it.key
        // Splits on single spaces, e.g. "LONG a b" gives type LONG and properties {a, b}; empty
        // pieces from repeated spaces are removed below.
        val body = it.value.split(" ")
        val typeRaw = body.first()
        // The first enum constant in declaration order whose name ends with the text wins, so
        // "LONG" selects TYPE_LONG.
        val type = ColumnType.values().firstOrNull {
            it.name.endsWith(typeRaw)
        } ?: error(
            "Неверный тип '$typeRaw' для колонки `$columnName`, доступны ${
                ColumnType.values().joinToString { it.name.removePrefix("TYPE_") }
            }"
        )
        // A LinkedHashSet keeps the declared order and drops repeated properties.
        val properties = body.drop(1).filter { it.isNotEmpty() }.toCollection(LinkedHashSet())
        return Column(
            columnName,
            type,
            properties
        )
    }

    // Generated column description: [type, expression, optional persistence type]
    fun parseGeneratedColumn(it: Map.Entry<String, Any?>): GeneratedColumn {
        val columnName = it.key
        @Suppress("UNCHECKED_CAST")
        val body = it.value as List<Any>
        // Element 0 must be a string and element 1 is passed on unchanged; a list shorter than two
        // throws IndexOutOfBoundsException.
        val typeRaw = body[0] as String
        val query = body[1]
        val persistRaw = body.getOrNull(2)

        // The text is trimmed and upper-cased before valueOf, so " virtual " maps to VIRTUAL. An
        // unknown name throws IllegalArgumentException, and a missing third element defaults to
        // VIRTUAL.
        val persistType = persistRaw?.toString()?.trim()?.uppercase(Locale.ROOT)?.let {
            GeneratedColumn.Type.valueOf(it)
        } ?: GeneratedColumn.Type.VIRTUAL

        val type = ColumnType.values().firstOrNull {
            it.name.endsWith(typeRaw)
        } ?: error(
            "Неверный тип '$typeRaw' для колонки `$columnName`, доступны ${
                ColumnType.values().joinToString { it.name.removePrefix("TYPE_") }
            }"
        )

        return GeneratedColumn(
            columnName,
            type,
            query,
            persistType
        )
    }

    fun parseIndex(
        columns: Map<String, Column>,
        it: Map.Entry<String, Map<String, Any?>>
    ): Index? {
        val indexName = it.key
        // Non-string entries are ignored, and an absent "columns" array makes the index null.
        val columnNames = it.value.getArrayOrNull("columns")
            ?.filterIsInstance(String::class.java)
        if (columnNames != null) {
            // Unknown column names are dropped, so Validation later sees only the resolved
            // columns; if none resolve, the whole index is discarded.
            val indexColumns = columnNames.mapNotNull {
                columns[it]
            }.toSet()
            return if (indexColumns.isNotEmpty()) {
                Index(
                    indexName,
                    indexColumns
                )
            } else {
                null
            }
        }
        return null
    }
}
