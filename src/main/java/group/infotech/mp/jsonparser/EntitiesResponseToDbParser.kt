/*
 * Streams a JSON response through Moshi and inserts each entity object as one row of its type's
 * table, using one cached prepared insert statement per type. Any configured extract fields are
 * also collected per type into a returned map. `execute` accepts a top-level object whose keys are
 * type names and whose values are arrays. The other two entry points accept a bare array or a
 * single object of a named type. For each type, `buildParsingContext` prepares selector ids, type
 * codes and reusable buffers, and `parseEntity` fills and runs the statement once per object.
 * After each type is inserted, `notifyTable` is called, and a volatile flag can abort parsing
 * before the next entity.
 */
package group.infotech.mp.jsonparser

import com.squareup.moshi.JsonReader
import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatement
import group.infotech.mp.config.table.SqlBuilder
import group.infotech.mp.config.table.generator.ColumnType
import group.infotech.mp.config.table.generator.Table
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.db.MpDatabaseImpl
import okio.BufferedSource
import org.slf4j.LoggerFactory
import java.util.concurrent.CancellationException

/**
 * `schema` maps type names to table configs. `extractFields` maps type names to JSON field names
 * whose values are collected into the result, whether or not they are columns.
 */
class EntitiesResponseToDbParser(
    private val source: BufferedSource,
    private val schema: Map<String, Table>,
    private val db: MpDatabase,
    private val sqlBuilder: SqlBuilder,
    private val notifyTable: (table: String) -> Unit,
    private val extractFields: Map<String, List<String>>
) {

    private companion object {
        @JvmField
        val log = LoggerFactory.getLogger(EntitiesResponseToDbParser::class.java)

        // коды типов значений для колонок
        private const val TYPE_LONG: Byte = 0
        private const val TYPE_STRING: Byte = 1
        private const val TYPE_BOOLEAN: Byte = 5
        private const val TYPE_DOUBLE: Byte = 6
        private const val TYPE_JSONB: Byte = 7

        // поле только извлекается и не пишется в базу
        private const val TYPE_EXCLUDE: Byte = 32
    }

    /**
     * The flag is volatile because `setCancelled` may be called from another thread. It is read
     * once before each entity.
     */
    @Volatile
    private var cancelled = false

    /**
     * Maps type to field name to values. The same map is returned by every `execute` call and
     * keeps growing across calls.
     */
    private val returnFields = HashMap<String, MutableMap<String, MutableList<Any?>>>()
    /**
     * Caches one context per type, so each insert statement is prepared only once per parser
     * instance.
     */
    private val entityParsingContexts = HashMap<String, EntityParsingContext>()
    private val reader = JsonReader.of(source)
    /**
     * Gives raw byte access to the reader's buffer. `unsafe.use` in `execute` closes it when
     * parsing ends.
     */
    private val unsafe = UnsafeJsonReader(reader)

    /**
     * Every array is indexed by selector id: table columns first, in column order, then extract
     * names. `args` holds only the columns, which works because extract-only ids carry
     * `TYPE_EXCLUDE` and are never written to it.
     */
    private data class EntityParsingContext(
        val type: String,
        val columnTypes: ByteArray,
        val expectedJsonNamesSelector: JsonReader.Options,
        val extractExpected: Array<MutableList<Any?>?>,
        val statement: SQLiteSimplePreparedStatement,
        val args: Array<Any?>,
        val extracted: BooleanArray,
        val hasExtract: Boolean,
    )

    fun execute(): Map<String, MutableMap<String, MutableList<Any?>>> = execute(null, null)
    fun executeForList(listType: String) = execute(listType = listType)
    fun executeForSingleEntity(singleType: String) = execute(singleType = singleType)
    private fun execute(
        listType: String? = null,
        singleType: String? = null,
    ): Map<String, MutableMap<String, MutableList<Any?>>> {
        // The first token decides the path. An object with `singleType` is read as one entity; an
        // array with `listType` is read as a list; any other object is read as a map of type name
        // to list. Anything else parses nothing and returns the map unchanged.
        return unsafe.use {
            when {
                reader.peek() == JsonReader.Token.BEGIN_OBJECT && singleType != null -> safeReadSingleEntity(singleType)
                reader.peek() == JsonReader.Token.BEGIN_ARRAY && listType != null -> safeReadList(listType)
                reader.peek() == JsonReader.Token.BEGIN_OBJECT -> safeReadTypes()
                else -> Unit
            }
            returnFields
        }
    }

    private fun safeReadSingleEntity(type: String) {
        val context = buildParsingContext(type)
        if (context != null) {
            parseEntity(context)
            dispatchNotifications(context)
        } else {
            logConfigNotFound(type)
        }
    }

    private fun safeReadList(type: String) {
        val context = buildParsingContext(type)
        if (context != null) {
            // The insert SQL is passed to `MpDatabaseImpl.dontLogNextStatement` for the duration
            // of the loop and reset with null afterwards.
            MpDatabaseImpl.dontLogNextStatement(
                context.statement.sql
            )
            parseList(context)
            MpDatabaseImpl.dontLogNextStatement(null)
            dispatchNotifications(context)
        } else {
            logConfigNotFound(type)
            // Skipping the whole array for an unknown type keeps the enclosing object loop of
            // `safeReadTypes` positioned on the next key.
            reader.skipValue()
        }
    }

    private fun safeReadTypes() {
        reader.beginObject()
        while (reader.hasNext()) {
            safeReadList(reader.nextName())
        }
        reader.endObject()
    }

    private fun parseList(context: EntityParsingContext) {
        reader.beginArray()
        var count = 0
        while (reader.hasNext()) {
            count++
            parseEntity(context)
        }
        // This is overwritten by every list. After `safeReadTypes` it holds the last list's count,
        // or 0 if that array was empty.
        JsonParserManager.lastParsedCount = count
        reader.endArray()
    }

    private fun dispatchNotifications(context: EntityParsingContext) {
        notifyTable(context.type)
    }

    /**
     * Returns null whenever the schema has no table for the type, even if a context is cached. For
     * example, columns id(LONG) and name(STRING) with extract [parentId] give names [id, name,
     * parentId], codes [0, 1, 32], extract lists only at index 2, and an `args` array of size 2.
     */
    private fun buildParsingContext(type: String): EntityParsingContext? {
        val table = schema[type] ?: return null
        val storedContext = entityParsingContexts[type]
        if (storedContext != null) return storedContext

        // `associate` keeps insertion order, so `keys` and `values` stay aligned with each other
        // and with the column order.
        val types = table.buildTypes()

        val keys = types.keys
        val columnTypes = types.values.toByteArray()

        val columnNames = keys.toTypedArray()
        val isJsonb = BooleanArray(types.size) { columnTypes[it] == TYPE_JSONB }

        val extract = extractFields[type].orEmpty()
        val expectedJsonNamesArray = keys.plus(extract).toTypedArray()
        // The type's entry is created even when it has no extract fields, so every parsed type
        // appears in the result.
        val details = returnFields.getOrPut(type) { HashMap() }
        val extractArray = Array(expectedJsonNamesArray.size) { i ->
            expectedJsonNamesArray[i].takeIf { it in extract }?.let { details.getOrPut(it) { ArrayList() } }
        }

        // `getOrNull` returns null past the last column, which gives every extract-only name
        // `TYPE_EXCLUDE`.
        val dbValueTypeIds = (0..expectedJsonNamesArray.lastIndex).map {
            columnTypes.getOrNull(it) ?: TYPE_EXCLUDE
        }.toByteArray()

        val expectedJsonNameSelector: JsonReader.Options = JsonReader.Options.of(*expectedJsonNamesArray)

        return EntityParsingContext(
            type = type,
            columnTypes = dbValueTypeIds,
            expectedJsonNamesSelector = expectedJsonNameSelector,
            extractExpected = extractArray,
            statement = db.prepareStatement(sqlBuilder.insert(type, columnNames.size, isJsonb)),
            args = Array<Any?>(columnNames.size, init = { null }),
            extracted = BooleanArray(expectedJsonNamesArray.size),
            hasExtract = extract.isNotEmpty()
        ).also {
            entityParsingContexts[type] = it
        }
    }

    private fun parseEntity(context: EntityParsingContext) {
        val types = context.columnTypes

        val selector = context.expectedJsonNamesSelector
        val extract = context.extractExpected
        val statement = context.statement
        val args = context.args
        val extracted = context.extracted
        val hasExtract = context.hasExtract

        val reader = reader
        // пусть программа сперва убедится что нет флага на отмену, а после начнет парсить
        if (cancelled) throw CancellationException()
        reader.beginObject()
        // когда все ожидаемые поля прочитаны, остальные пропускаются без сравнения имен
        var remaining = types.size
        while (reader.hasNext()) {
            if (remaining == 0) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            val id = reader.selectName(selector)
            // On no match the name is still unread, so it must be skipped before its value.
            if (id == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            remaining--

            run {
                fun unexpectedJsonValue(chunk: ByteArray, start: Int, len: Int): Nothing {
                    throw IllegalStateException("Unexpected json value: ${String(chunk, start, len)}")
                }

                // Digits are accumulated into a Long, and a '-' anywhere sets the sign. Any other
                // byte, such as '.', 'e' or '+', reparses the whole text as a Double. For example,
                // "-12" gives -12, and "2.5" gives 2 in a long column but 2.5 elsewhere.
                fun parseNumber(chunk: ByteArray, start: Int, len: Int, isLong: Boolean): Any {
                    var negative = false
                    var result = 0L
                    for (i in start until start + len) {
                        val c = chunk[i] - '0'.code.toByte()
                        if (chunk[i] == '-'.code.toByte()) {
                            negative = true
                        } else if (c in 0..9) {
                            result = result * 10 + c
                        } else {
                            if (!isLong) {
                                return String(chunk, start, len).toDouble()
                            }
                            // дробное или экспоненциальное значение в long колонке отбрасывает дробную часть
                            return String(chunk, start, len).toDouble().toLong()
                        }
                    }
                    return if (negative) -result else result
                }

                // The value's kind comes from its first byte. For example, "5" in quotes for a
                // long column has kind STRING, so the column stays null while the extract list
                // still receives "5". A bare 3 for a double column becomes 3.0 and is bound.
                fun parseValue(chunk: ByteArray, start: Int, len: Int) {
                    val columnType = types[id]
                    var kind: Byte = TYPE_EXCLUDE
                    val value: Any
                    when (chunk[start]) {
                        '"'.code.toByte() -> {
                            // The quotes are stripped by dropping the first and last byte.
                            value = String(chunk, start + 1, len - 2)
                            kind = TYPE_STRING
                        }

                        '-'.code.toByte(),
                        in '0'.code.toByte()..'9'.code.toByte() -> {
                            value = parseNumber(chunk, start, len, columnType == TYPE_LONG).let {
                                if (columnType == TYPE_DOUBLE && it is Long) it.toDouble() else it
                            }
                            kind = if (value is Long) TYPE_LONG else TYPE_DOUBLE
                        }

                        't'.code.toByte() -> {
                            value = 1L
                            kind = TYPE_BOOLEAN
                        }

                        'f'.code.toByte() -> {
                            value = 0L
                            kind = TYPE_BOOLEAN
                        }

                        '{'.code.toByte(), '['.code.toByte() -> {
                            // вложенный json пишется как есть только в строковые и jsonb колонки
                            if (columnType == TYPE_STRING || columnType == TYPE_JSONB) {
                                kind = columnType
                            }
                            value = String(chunk, start, len)
                        }

                        else -> unexpectedJsonValue(chunk, start, len)
                    }
                    if (columnType == kind && columnType != TYPE_EXCLUDE) {
                        args[id] = value
                    }
                    // Marks the id as seen, so the absence pass after the object does not add a
                    // null for it.
                    extracted[id] = true
                    extract[id]?.add(value)
                }

                val peekType = unsafe.reader.peek()
                // A JSON null binds nothing, and the field stays unmarked, so extract lists
                // receive null for it later.
                if (peekType == JsonReader.Token.NULL) {
                    unsafe.reader.skipValue()
                    return@run
                }
                if (peekType == JsonReader.Token.STRING) {
                    unsafe.streamDoubleQuotedStringUnescape()
                } else {
                    unsafe.streamValue()
                }

                // значение может прийти несколькими сегментами буфера, тогда они склеиваются
                val cursor = unsafe.unsafe
                // `next` returns each segment's length, or -1 when the value is finished. A single
                // segment is parsed in place. Two segments are copied into one array; for example,
                // 3 and 5 bytes give an 8-byte array. Three or more are gathered first and then
                // copied.
                val len = cursor.next()
                val data = cursor.data!!
                val start = cursor.start
                val len1 = cursor.next()
                if (len1 == -1) {
                    parseValue(data, start, len)
                    return@run
                }
                val data1 = cursor.data!!
                val start1 = cursor.start
                var len2 = cursor.next()
                if (len2 == -1) {
                    val size = len + len1
                    val joined = ByteArray(size)
                    System.arraycopy(data, start, joined, 0, len)
                    System.arraycopy(data1, start1, joined, len, len1)
                    parseValue(joined, 0, size)
                    return@run
                }
                val chunks = mutableListOf(Triple(len, data, start), Triple(len1, data1, start1))
                var size = len + len1
                do {
                    chunks.add(Triple(len2, cursor.data!!, cursor.start))
                    size += len2
                    len2 = cursor.next()
                } while (len2 != -1)
                val joined = ByteArray(size)
                var offset = 0
                for ((chunkLen, chunk, chunkStart) in chunks) {
                    System.arraycopy(chunk, chunkStart, joined, offset, chunkLen)
                    offset += chunkLen
                }
                parseValue(joined, 0, size)
            }
        }
        reader.endObject()

        // Missing or null extract fields add null, which keeps each extract list one entry per
        // entity when a field occurs at most once.
        if (hasExtract) {
            for (i in extracted.indices) {
                if (!extracted[i]) {
                    extract[i]?.add(null)
                }
            }
            extracted.fill(false)
        }

        db.execute(statement, args)
        // `args` is cleared after each insert, so fields missing from the next object bind null
        // instead of stale values.
        args.fill(null)
    }

    /**
     * Setting this to true makes the next `parseEntity` throw `CancellationException`, which
     * propagates out of `execute` after `unsafe.use` closes the reader.
     */
    fun setCancelled(cancelled: Boolean) {
        this.cancelled = cancelled
    }

    /**
     * All plain JSON column types map to the string code, so nested objects and arrays are written
     * raw into them. Only JSONB keeps its own code.
     */
    private fun Table.buildTypes() = columns
        .asSequence()
        .associate { (name, type) -> name to when (type) {
            ColumnType.TYPE_LONG -> TYPE_LONG
            ColumnType.TYPE_STRING,
            ColumnType.JSON_ARRAY_STRING,
            ColumnType.JSON_ARRAY_LONG,
            ColumnType.JSON_ARRAY_OBJECT,
            ColumnType.JSON_OBJECT,
            ColumnType.JSON -> TYPE_STRING
            ColumnType.TYPE_BOOLEAN -> TYPE_BOOLEAN
            ColumnType.TYPE_DOUBLE -> TYPE_DOUBLE
            ColumnType.JSONB -> TYPE_JSONB
        }}

    private fun logConfigNotFound(table: String) {
        log.warn("Table config for `{}` not found", table)
    }
}
