/*
 * Wraps another MpDatabase so that list, map and MpContextWithKeys arguments reach SQLite as JSON
 * text. execute and query run their argument arrays through serializeJsonArgs before handing them
 * to the delegate. Every other member forwards unchanged, so transactions, listeners, prepared
 * statements and table updates all belong to the delegate. A per-thread marker in the companion
 * object lets one statement be singled out for skipping debug output.
 */
package group.infotech.mp.db

import com.squareup.moshi.JsonAdapter
import group.infotech.android.debugflags.DebugFlags
import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatement
import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransactionListener
import group.infotech.mp.context.MpContextWithKeys
import group.infotech.mp.context.MpContextWithKeysKt
import java.io.IOException
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MpDatabaseImpl(
    private val dynamicAdapter: Provider<JsonAdapter<Any>>,
    private val delegate: MpDatabase
) : MpDatabase {
    companion object {
        /**
         * Holds, per thread, the SQL string whose next execution should be skipped; it is only set
         * while DebugFlags.DEBUG is on.
         */
        private val dontLogNextStatement: ThreadLocal<Any?> = ThreadLocal<Any?>()
        fun dontLogNextStatement(sql: String?) {
            if (DebugFlags.DEBUG) {
                dontLogNextStatement.set(sql)
            }
        }

        fun shouldLogStatement(sql: String): Boolean {
            if (DebugFlags.DEBUG) {
                // Compared by reference rather than equals, so only the very String instance
                // passed to dontLogNextStatement matches; the marker is cleared after that one
                // match.
                if (dontLogNextStatement.get() === sql) {
                    dontLogNextStatement.remove()
                    return false
                }
            }
            return false
        }

        /**
         * Each \r and each \n becomes one space, so a \r\n pair turns into two spaces.
         */
        val removeNewLines = "[\r\n]".toRegex()
        /**
         * Created on first use without locking, because of the NONE mode.
         */
        val log: Logger by lazy(LazyThreadSafetyMode.NONE) { LoggerFactory.getLogger(MpDatabaseImpl::class.java) }
    }

    override fun execute(
        statement: SQLiteSimplePreparedStatement,
        args: Array<Any?>?
    ) {

        val sql = statement.sql
        if (shouldLogStatement(sql)) {
            // The statement is flattened to one line only when the logger formats it
            log.debug("{}", object {
                override fun toString(): String = removeNewLines.replace(sql, " ")
            })
        }
        // The arguments are converted first, and the delegate then runs the statement with the
        // converted copy.
        delegate.execute(statement, serializeJsonArgs(args))
    }

    override fun <T> query(
        statement: SQLiteSimplePreparedStatement,
        args: Array<Any?>?,
        mapper: (Array<Any?>, Array<String>, Int, IntArray) -> T
    ): List<T> {

        // Only the arguments are converted; the mapper and the rows pass through untouched.
        return delegate.query(statement, serializeJsonArgs(args), mapper)
    }

    // Lists, maps and context objects are bound as JSON strings
    fun serializeJsonArgs(args: Array<Any?>?): Array<Any?>? {
        // A null argument array stays null rather than becoming an empty array.
        if (args == null) {
            return null
        }

        val len = args.size
        // Filling a new array leaves the caller's array unmodified.
        val result = arrayOfNulls<Any>(len)
        for (i in 0 until len) {
            var arg = args[i]
            if (arg is List<*>) {
                // dynamicAdapter.get() is called for each converted element; for example,
                // arrayOf(5L, listOf("a", "b")) becomes [5L, "[\"a\",\"b\"]"].
                arg = dynamicAdapter.get().toJson(arg)
            } else if (arg is Map<*, *>) {
                arg = dynamicAdapter.get().toJson(arg)
            } else if (arg is MpContextWithKeys) {
                // The context is first turned into a map and then serialized like any other map.
                arg = dynamicAdapter.get().toJson(MpContextWithKeysKt.toMap(arg))
            }
            // Strings, numbers, nulls and all other values are copied over unchanged.
            result[i] = arg
        }
        return result
    }

    override fun addBeforeTransactionListener(listener: SQLiteDatabaseTransactionListener) {
        delegate.addBeforeTransactionListener(listener)
    }

    override fun beginTransaction() {
        delegate.beginTransaction()
    }

    override suspend fun beginTransactionAsync() {
        delegate.beginTransactionAsync()
    }

    /**
     * Declares IOException for Java callers of close.
     */
    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun commitTransaction() {
        delegate.commitTransaction()
    }

    override suspend fun commitTransactionAsync() {
        delegate.commitTransactionAsync()
    }

    /**
     * exec takes raw SQL with no arguments, so nothing is converted.
     */
    override fun exec(sql: String) {
        delegate.exec(sql)
    }

    /**
     * Releases the statement through the delegate, which is also what prepared it.
     */
    override fun finalize(statement: SQLiteSimplePreparedStatement) {
        delegate.finalize(statement)
    }

    override fun getAsyncTransactionContext(): CoroutineContext = delegate.asyncTransactionContext


    /**
     * This property and the async transaction context are both read from the delegate on each
     * access and are never cached.
     */
    override val tableUpdates: Flow<TableUpdate>
        get() = delegate.tableUpdates

    override fun inTransaction(): Boolean {
        return delegate.inTransaction()
    }

    /**
     * Statements prepared here are the delegate's own; JSON conversion happens only when they are
     * run through this wrapper's execute or query.
     */
    override fun prepareStatement(sql: String): SQLiteSimplePreparedStatement {
        return delegate.prepareStatement(sql)
    }

    override fun rollbackTransaction() {
        delegate.rollbackTransaction()
    }

    override suspend fun rollbackTransactionAsync() {
        delegate.rollbackTransactionAsync()
    }

    override fun tableUpdated(update: TableUpdate) {
        delegate.tableUpdated(update)
    }
}
