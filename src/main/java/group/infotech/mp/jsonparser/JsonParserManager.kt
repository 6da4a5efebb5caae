/*
 * Parses a streamed JSON body into a nested map keyed first by one string and then by another,
 * with lists of values at the leaves. buildContext gathers the table config, a table-update
 * callback, the extraction map, the database, the SQL builder, the default table and the response
 * type into one ParsingContext. parse builds that context first and then hands it with the source
 * to the parser inside a database transaction.
 */
package group.infotech.mp.jsonparser

import group.infotech.android.sqlite.transaction.withTransaction
import group.infotech.mp.config.ConfigRequest.ResponseType
import group.infotech.mp.config.table.SqlBuilder
import group.infotech.mp.config.table.TableConfigManager
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.db.MpDatabaseKt
import okio.BufferedSource

class JsonParserManager(val db: MpDatabase, val sqlBuilder: SqlBuilder, val configTableManager: TableConfigManager, val parser: JsonStreamEntityParserMoshi) {

    /**
     * The cast is unchecked: generics are erased, so a wrong element type only fails later, when a
     * caller reads the entries.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun parse(source: BufferedSource, responseType: ResponseType?, defaultTable: String?, extractTables: Map<String, List<String>>? = null): Map<String, Map<String, List<Any?>>> {
        val context = buildContext(responseType, defaultTable, extractTables)
        // The parser runs inside db.withTransaction, so any database work it does through the
        // context shares one transaction.
        return db.withTransaction {
            parser.parse(source, context)
        } as Map<String, Map<String, List<Any?>>>
    }

    fun buildContext(responseType: ResponseType?, table: String?, extractTables: Map<String, List<String>>?): ParsingContext {
        val ctx = ParsingContext(
            configTableManager.config,
            { MpDatabaseKt.tableUpdated(db, it) },
            extractTables ?: NO_EXTRACT,
            db,
            sqlBuilder,
            table,
            responseType
        )
        return ctx
    }

    companion object {
        /**
         * The companion holds this value, so all instances share it; doGetLastParsedCount reads
         * it.
         */
        var lastParsedCount = 0
        @JvmField
        val NO_EXTRACT = emptyMap<String, List<String>>()

        @JvmStatic
        fun doGetLastParsedCount(): Int {
            return lastParsedCount
        }

    }
}
