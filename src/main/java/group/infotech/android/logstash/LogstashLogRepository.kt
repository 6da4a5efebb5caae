/*
 * Stores SLF4J logging events as rows in a local SQLite table and reads them all back as one JSON
 * array, each element merging the row's dynamic context with the static context and the event
 * fields. The init block creates the table, so it exists before either lazily prepared statement
 * is built. Each statement is prepared once per instance on first use. getAll returns the JSON
 * blob together with the newest rowid. The caller hands that rowid back to deleteByToken to remove
 * the rows it has handled. deleteEntriesOlderThan prunes rows by age.
 */
package group.infotech.android.logstash

import com.squareup.moshi.Moshi
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.android.sqlite.preparedstatement.execute
import group.infotech.android.sqlite.preparedstatement.query
import org.slf4j.event.LoggingEvent
import java.time.Duration
import java.time.Instant
import kotlin.LazyThreadSafetyMode.NONE

class LogstashLogRepository(
    private val db: SQLiteSimpleDatabase,
    private val moshi: Moshi,
    private val staticContext: Map<String, String>,
    private val dynamicContext: Map<String, Any?>,
) {

    // The last parameter always carries the serialized dynamic context; the caller fills the rest.
    private val insertWithContext by lazy(NONE) {
        val sql = """
            INSERT INTO sys_monitoring_logstash VALUES (?, ?, ?, ?, ?, ?)
        """.trimIndent()
        val statement = db.prepareStatement(sql)
        // The dynamic context is serialized only once, on the first insert, so later inserts
        // through this instance keep that first snapshot; a changed context needs a new
        // repository.
        val context = if (dynamicContext.isEmpty()) "null" else moshi.adapter(Any::class.java).toJson(dynamicContext)
        // One array is reused by every insert: callers fill slots 0–4 in column order and slot 5
        // keeps the context, so inserts must not overlap.
        val constParams = arrayOfNulls<Any>(statement.parameterCount)
        constParams[constParams.lastIndex] = context
        return@lazy { params: Array<Any?> ->
            System.arraycopy(params, 0, constParams, 0, params.size)
            db.execute(statement, constParams)
        }
    }
    private val selectAllFlattenedAggregated by lazy(NONE) {
        // Static keys are inlined as SQL string literals with single quotes doubled, while their
        // values are bound as parameters. The millisecond timestamp is split into whole seconds
        // for date() and time(), and the remainder is padded to three digits, so a remainder of 42
        // becomes ".042". A NULL context becomes 'null', which JSON_PATCH replaces with the object
        // of fixed fields.
        val sql = """
              SELECT CAST(JSON_GROUP_ARRAY(JSON_PATCH(COALESCE(context, 'null'), JSON_OBJECT(
                ${staticContext.keys.joinToString("\r\n") { "'${it.replace("'", "''")}', ?," }}
                'level',       level,
                'logger_name', logger,
                'message',     message,
                'stacktrace',  stacktrace,
                '@timestamp',  date(timestamp / 1000, 'unixepoch') || 'T' || time(timestamp / 1000, 'unixepoch') || '.' || printf('%03d', timestamp % 1000) || 'Z'
                ))) AS BLOB)
              FROM sys_monitoring_logstash
            """.trimIndent()
        val statement = db.prepareStatement(sql)
        // The values come from the same map as the keys in the SQL, so the parameters line up with
        // the placeholders in order.
        val constParams = staticContext.values.toTypedArray<Any?>()
        return@lazy {
            // An aggregate query always yields exactly one row; the BLOB cast makes its single
            // column a ByteArray.
            db.query(statement, constParams).first().let { r ->
                r[r.columns.first()] as ByteArray
            }
        }
    }

    fun getAll(): Pair<ByteArray, Long>? {
        // Reading the newest rowid first both detects an empty table (result null) and gives the
        // token for later deletion.
        val lastRowId = db.query(
            "SELECT rowid from sys_monitoring_logstash ORDER BY rowid DESC LIMIT 1", null
        ).firstOrNull()?.let { r ->
            r[r.columns.first()]
        } as? Long
        if (lastRowId == null) {
            return null
        }
        return selectAllFlattenedAggregated() to lastRowId
    }

    fun add(e: LoggingEvent) {
        insertWithContext(
            arrayOf(
                e.timeStamp,
                e.level.toString(),
                e.loggerName.substringAfterLast('.'),
                e.message,
                e.throwable?.stackTraceToString()
            )
        )
    }

    fun deleteByToken(token: Long) {
        // The token is the rowid returned by getAll, so every row up to and including it is
        // removed.
        db.execute("DELETE FROM sys_monitoring_logstash WHERE rowid <= ?", arrayOf(token))
    }

    fun deleteEntriesOlderThan(duration: Duration) {
        // The cutoff is in epoch milliseconds, the same unit as the stored event timeStamp.
        db.execute(
            "DELETE FROM sys_monitoring_logstash WHERE timestamp < ?",
            arrayOf(
                Instant.now().minus(duration).toEpochMilli()
            )
        )
    }

    init {
        val sql = """
            CREATE TABLE IF NOT EXISTS sys_monitoring_logstash(
                "timestamp" INTEGER NOT NULL,
                level       TEXT    NOT NULL,
                logger      TEXT    NOT NULL,
                message     TEXT,
                stacktrace  TEXT,
                context
            )
        """.trimIndent()
        db.exec(sql)
    }

    /**
     * Callers supply both contexts per instance; the manager creates a new repository whenever the
     * dynamic context changes.
     */
    interface Factory {
        fun create(
            staticContext: Map<String, String>,
            dynamicContext: Map<String, Any?>
        ): LogstashLogRepository
    }
}
